/*
 * Declares a job-like coroutine context element looked up under its companion key. It exposes
 * state queries, cancellation with an optional cause, child attachment, suspending join,
 * completion and cancellation callbacks that return disposable handles, an explicit start, child
 * enumeration and a select clause for joining.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CoroutineJob : CoroutineContext.Element {
    /**
     * A context finds this element under the companion object used as its key.
     */
    public companion object Key : CoroutineContext.Key<CoroutineJob>

    public fun isActive(): Boolean

    public fun isCompleted(): Boolean

    public fun isCancelled(): Boolean

    public fun cancel(cause: CancellationException?)

    public fun attachChild(child: Job2): ChildHandle

    public fun getCancellationException(): CancellationException

    public suspend fun join()

    public fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: JobCompletionHandler): DisposableHandle

    public fun start(): Boolean

    public fun invokeOnCancellation(handler: Function1<Throwable?, Unit>): DisposableHandle

    public fun getChildSequence(): StringIterable<CoroutineJob>

    public fun getOnJoin(): SelectClause0

}
