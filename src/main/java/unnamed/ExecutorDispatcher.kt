/*
 * Runs coroutine work on a wrapped Executor and schedules delays on it when it is a
 * ScheduledExecutorService. Dispatch and both delay paths handle RejectedExecutionException by
 * cancelling the caller's context with a cancellation exception. They then hand the work to a
 * fallback: IoScheduler for dispatch and DefaultDelayExecutor for delays. Executors that cannot
 * schedule always send delays to DefaultDelayExecutor. Equality and hashing follow the identity of
 * the wrapped executor.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** A dispatcher consuming a wrapped executor */
public class ExecutorDispatcher(
    @JvmField
    public val executor: Executor
) : ExecutorDispatcherBase(), DelayScheduler {

    /**
     * If the reflected method is null, nothing is invoked, and any throwable is swallowed, so
     * construction never fails at this step.
     */
    init {
        // Enables the remove-on-cancel policy of scheduled pools through reflection, when available
        val method = ExecutorReflection.setRemoveOnCancelPolicy
        try {
            if (executor is ScheduledThreadPoolExecutor) {
                method?.invoke(executor, true)
            }
        } catch (_: Throwable) {}
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation) {
        val scheduledExecutorService = executor as? ScheduledExecutorService
        val future: ScheduledFuture<*>? = if (scheduledExecutorService != null) {
            val resumeTask = ResumeRunnable(this, continuation)
            try { scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS) }
            catch (e: RejectedExecutionException) {
                // Cancelling leaves future null, so the delay is still handed to
                // DefaultDelayExecutor below.
                cancelContext(continuation.context, cancellationException("The task was rejected", e))
                null
            }
        } else null

        if (future != null) {
            // Cancelling the continuation cancels the pending scheduled future.
            continuation.invokeOnCancellation(CancelFutureOnCancellation(future))
        } else {
            DefaultDelayExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    /**
     * Only an ExecutorService is shut down; a plain Executor is left untouched.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Two dispatchers over the same executor instance are equal, which matches the identity hash
     * code below.
     */
    override fun equals(other: Any?): Boolean =
        other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()

    override fun dispatch(context: DispatchContext, runnable: Runnable) {
        try {
            executor.execute(runnable)
        } catch (e: RejectedExecutionException) {
            cancelContext(context, cancellationException("The task was rejected", e))
            val defaultDispatcher = CoroutineDispatchers.Default
            IoScheduler.dispatch(context, runnable)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, runnable: Runnable, context: DispatchContext): Disposable {
        val scheduledExecutorService = executor as? ScheduledExecutorService
        val future: ScheduledFuture<*>? = if (scheduledExecutorService != null) {
            try { scheduledExecutorService.schedule(runnable, timeMillis, TimeUnit.MILLISECONDS) }
            catch (e: RejectedExecutionException) {
                cancelContext(context, cancellationException("The task was rejected", e))
                null
            }
        } else null

        return if (future != null) {
            // Wraps the scheduled future as the Disposable returned to the caller.
            FutureDisposable(future)
        } else {
            DefaultDelayExecutor.invokeOnTimeout(timeMillis, runnable, context)
        }
    }
}
