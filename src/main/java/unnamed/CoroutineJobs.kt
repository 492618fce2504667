/*
 * Static helpers that look up the CoroutineJob stored in an ek context under CoroutineJob.Key and
 * act on it: cancel it or its children, check that it is active, fetch it, or attach a completion
 * handler. Except getJob, which throws, each helper does nothing or reports active when the
 * context holds no job.
 */
package unnamed

import java.util.concurrent.CancellationException

object CoroutineJobs {

    @JvmStatic
    fun newJob(): SimpleJob = SimpleJob(null)

    @JvmStatic
    fun cancelCoroutine(context: ek, ex: CancellationException?) {
        val job = context[CoroutineJob.Key]
        job?.cancel(ex)
    }

    @JvmStatic
    fun cancelChildren(context: ek) {
        val job = context[CoroutineJob.Key]
        job?.childJobs()?.forEach { it.cancel(null) }
    }


    /**
     * Checks only top-level `Job` in the context.
     */
    @JvmStatic
    fun ensureActive(context: ek) {
        context[CoroutineJob.Key]?.let { if (!it.isActive()) throw it.getCancellationException() }
    }

    @JvmStatic
    fun getJob(context: ek): CoroutineJob = context[CoroutineJob.Key] ?: throwIllegalState(context, "Current context doesn't contain Job in it: ")

    @JvmStatic
    fun attachChildHandle(
        job: CoroutineJob,
        handler: AbstractJobHolder
    ): ChildHandle {
        // DeferredAction3 takes the holder itself, while any other job gets the holder's invoke
        // function along with its isCancelling flag.
        return when (job) {
            is DeferredAction3 -> {
                job.addCompletionHandler(true, handler)
            }

            else -> {
                job.registerCompletionHandler(handler.isCancelling, true, handler::invoke)
            }
        }
    }

    @JvmStatic
    fun isActiveContext(context: ek): Boolean = context[CoroutineJob.Key]?.isActive() ?: true
}
