/*
 * Issues an update-info request to a bound remote service for one package and fails a
 * TaskCompletionSource if the remote call throws. The first source goes to the RemoteTask
 * superclass; the second receives the failure.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateInfoRequest extends RemoteTask {
    public final UpdateService owner;
    public final String packageName;
    public final TaskCompletionSource taskSource;

    @Override
    public final void execute() {
        final TaskCompletionSource taskCompletionSource = this.taskSource;
        final UpdateService updateService = this.owner;
        final String str = this.packageName;
        try {
            // Passes the owner's own package name, extras built for the requested package, and a
            // callback that holds the task source and the package name.
            updateService.serviceConnection.boundService.requestUpdateInfo(updateService.appPackageName, UpdateService.buildRequestExtras(updateService, str), new UpdateInfoCallback(updateService, taskCompletionSource, str));
        } catch (RemoteException e) {
            UpdateService.logger.error(e, "requestUpdateInfo(%s)", str);
            // trySetException leaves a task that is already complete unchanged.
            taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }

    public UpdateInfoRequest(TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, String str, UpdateService updateService) {
        super(taskCompletionSource);
        this.owner = updateService;
        this.packageName = str;
        this.taskSource = taskCompletionSource2;
    }
}
