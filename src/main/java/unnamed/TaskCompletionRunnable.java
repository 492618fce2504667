/*
 * Runs execute() and, when it throws an Exception, passes that exception to the
 * TaskCompletionSource with trySetException; an instance built with no source drops it. A
 * successful run sets no result here.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable implements Runnable {
    public final TaskCompletionSource completionSource;

    public abstract void execute();

    public TaskCompletionRunnable() {
        this.completionSource = null;
    }

    public TaskCompletionRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            TaskCompletionSource taskCompletionSource = this.completionSource;
            if (taskCompletionSource != null) {
                taskCompletionSource.trySetException(exception);
            }
        }
    }
}
