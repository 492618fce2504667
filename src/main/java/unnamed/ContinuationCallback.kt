/*
 * Continuation-style callback: plain or token-checked resumption, error handling through a
 * disposable handle, and its coroutine context.
 */
package unnamed

interface ContinuationCallback<R> {
    fun resumeWith(value: Any?)

    fun tryResume(value: Any?, token: Any?): Boolean

    fun handleError(error: kotlinx.coroutines.DisposableHandle)

    /**
     * Returns the execution context.
     */
    fun getContext(): kotlin.coroutines.CoroutineContext
}
