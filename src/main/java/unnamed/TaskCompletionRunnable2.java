/*
 * Runs execute and routes any thrown Exception to onFailure, which sets it on the completion
 * source when one was given; with the no-argument constructor, failures are dropped unless a
 * subclass overrides onFailure.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable2 implements Runnable {
    public final TaskCompletionSource completionSource;

    public void onFailure(Exception e) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (null != taskCompletionSource) {
            // trySetException leaves an already completed task unchanged instead of throwing.
            taskCompletionSource.trySetException(e);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            onFailure(e);
        }
    }

    public TaskCompletionRunnable2() {
        this.completionSource = null;
    }

    public TaskCompletionRunnable2(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public abstract void execute();
}
