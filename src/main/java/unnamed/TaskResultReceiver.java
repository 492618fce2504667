/*
 * Turns a ResultReceiver callback into task completion; the result code and bundle are ignored and
 * the task gets a null result.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
    public final TaskCompletionSource taskSource;

    public TaskResultReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // trySetResult leaves an already completed task as it is, so a second callback is ignored
        // rather than throwing.
        this.taskSource.trySetResult(null);
    }
}
