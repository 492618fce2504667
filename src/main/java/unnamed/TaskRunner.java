/*
 * Runs an AsyncTasks.Task body inside a trace context. Any Throwable, including one from entering
 * the context, goes to the task's setException instead of the calling thread.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final AsyncTasks.Task task;

    public TaskRunner(AsyncTasks.Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AsyncTasks.Task task = this.task;
        try {
            TraceContext.enter();
            TraceSpan span;
            try {
                span = TraceContext.span;
                span.getClass();
                task.body.execute();
            } catch (Throwable th) {
                try {
                    TraceContext.span.getClass();
                } catch (Throwable th2) {
                    // A failure while touching the span again is attached as suppressed, so the
                    // body's exception stays the one rethrown and reported.
                    th.addSuppressed(th2);
                }
                throw th;
            }
            span.getClass();
        } catch (Throwable th) {
            // Any failure is reported to the task instead of escaping the runnable
            ((TaskFutures.FailableTask) task).setException(th);
        }
    }
}
