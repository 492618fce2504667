/*
 * Service task that registers a caller's completion source with the connection manager and then
 * starts the connection for a request. Both steps run under the manager's lock, so other tasks
 * holding that lock cannot interleave with them.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends ServiceTask {

	public final TaskCompletionSource completionSource;

	public final ServiceRequest request;

	public final ServiceConnectionManager manager;

	public ConnectTask(ServiceConnectionManager manager, TaskCompletionSource parentSource, TaskCompletionSource completionSource, ServiceRequest request) {
		super(parentSource);
		this.manager = manager;
		this.completionSource = completionSource;
		this.request = request;
	}

	@Override // unnamed.ServiceTask
	public final void execute() {
		synchronized (this.manager.lock) {
			ServiceConnectionManager connectionManager = this.manager;
			TaskCompletionSource taskCompletionSource = this.completionSource;
			connectionManager.pendingTasks.add(taskCompletionSource);
			taskCompletionSource.getTask().addOnCompleteListener(new TaskCompleteListener(connectionManager, taskCompletionSource));
			// getAndIncrement returns the old count, so the message is logged whenever an earlier
			// task already incremented it.
			if (this.manager.connectionCount.getAndIncrement() > 0) {
				this.manager.logger.info("Already connected to the service.");
			}
			ServiceConnectionManager.startConnection(this.manager, this.request);
		}
	}
}
