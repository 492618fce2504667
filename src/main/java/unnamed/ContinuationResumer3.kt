/*
 * When the job is cancelled, resumes the registered continuation with the job's final state: a
 * failure with its cause if it completed exceptionally, otherwise the unboxed value.
 */
package unnamed

internal class ContinuationResumer3<T>(private val continuation: DeferredAction3.Registration) : AbstractJobHolder() {
    override val isCancelling: Boolean get() = false
    
    override fun onCancelled(cause: Throwable?) {
        val state = job.state
        if (state is CompletedExceptionally) {
            continuation.resumeWith(Result.failure(state.cause))
        } else {
            continuation.resumeWith(Result.success(state.unboxState()))
        }
    }
}
