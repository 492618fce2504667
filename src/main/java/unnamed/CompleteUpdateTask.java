/*
 * Remote task that asks the bound update service to complete an update for the service's package
 * name. The result reaches taskSource through a CompleteUpdateCallback. If the remote call throws
 * RemoteException, the update type is logged and the task fails with a wrapping RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompleteUpdateTask extends RemoteTask {

	public final AppUpdateService updateManager;

	public final TaskCompletionSource taskSource;

	public final String updateType;

	public CompleteUpdateTask(TaskCompletionSource parentSource, TaskCompletionSource taskCompletionSource, String updateType, AppUpdateService service) {
		// parentSource goes to RemoteTask and is kept separate from taskSource, which carries this
		// call's result.
		super(parentSource);
		this.updateManager = service;
		this.taskSource = taskCompletionSource;
		this.updateType = updateType;
	}

	@Override // unnamed.RemoteTask
	public final void runCompleteUpdate() {
		TaskCompletionSource taskCompletionSource = this.taskSource;
		AppUpdateService service = this.updateManager;
		try {
			service.connectionManager.remoteService.completeUpdate(service.packageName, AppUpdateService.extraOptions(),
					new CompleteUpdateCallback(service, new CallbackLogger("OnCompleteUpdateCallback"), taskCompletionSource));
		} catch (RemoteException e) {
			AppUpdateService.logger.error(e, "completeUpdate(%s)", this.updateType);
			taskCompletionSource.trySetException(new RuntimeException(e));
		}
	}
}
