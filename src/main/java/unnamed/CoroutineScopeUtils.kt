package unnamed

import java.util.concurrent.CancellationException

object CoroutineScopeUtils {
    /** Wraps [context] in a scope, adding a new job when it has none. */
    @JvmStatic
    fun withJobIfMissing(context: TaskContext): TaskScopeImpl {
        // An existing job is kept, so cancelling the returned scope cancels that job.
        val resolved = if (context[TaskJob.Key] != null) context else context + TaskJobs.create()
        return TaskScopeImpl(resolved)
    }

    /** Cancels the scope's job; reports an error when the scope has no job. */
    @JvmStatic
    fun TaskScope.cancel(e: CancellationException?) {
        val job = coroutineContext[TaskJob.Key]
        if (job != null) {
            job.cancel(e)
            return
        }
        // A scope without a job is reported as an error instead of being silently ignored.
        Errors.illegalState(this, "Scope cannot be cancelled because it does not have a job: ")
    }

    /** Runs [block] in a child scope of the caller, started undispatched. */
    @JvmStatic
    fun <R> coroutineScope(
        block: TaskBlock<in TaskScope, in TaskContinuation<in R>, out Any?>,
        continuation: TaskContinuation<in R>
    ): Any? {
        val coroutine = ScopedContinuation(continuation, continuation.context)
        // The block starts undispatched in a coroutine tied to the caller's continuation, which
        // receives its result.
        return CoroutineStarts.startUndispatched(coroutine, true, coroutine, block)
    }

    @JvmStatic
    fun TaskScope.ensureActive() {
        // This throws once the scope's job is no longer active.
        TaskJobs.ensureActive(coroutineContext)
    }

    /** True if the scope has no job, or its job is active. */
    @JvmStatic
    fun TaskScope.isScopeActive(): Boolean = coroutineContext[TaskJob.Key]?.isActive ?: true

    @JvmStatic
    fun ambientScope(): TaskScopeImpl {
        val job = GetterUtils.newJob()
        val dispatcher = DispatcherRegistry.defaultDispatcher
        // Each call gets a fresh job combined with the immediate main dispatcher.
        val context = TaskContext.Merger.instance.merge(job, MainDispatchers.immediate)
        return TaskScopeImpl(context)
    }
}
