/*
 * Contract for wrapping elements, processing values against a continuation, classifying retryable
 * causes and registering listeners.
 */
package unnamed

interface ResultListener11<E> {
    fun wrap(element: E): Any?

    fun process(continuation: ContinuationRef<*>, value: Any?): Any?

    fun isRetryable(cause: Throwable): Boolean

    fun isActive(): Boolean

    fun attachListener(listener: ListenerRegistry.Listener)
}
