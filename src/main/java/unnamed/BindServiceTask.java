/*
 * Queues a bind step on a shared service connection. Under the connection's lock it registers
 * completionSource as pending and attaches a completion listener. It then counts the connection
 * and asks TaskHolder to start it with pendingRequest. The source given to super and
 * completionSource are separate objects.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindServiceTask extends TaskCompletionRunnable {
    public final TaskCompletionSource completionSource;
    public final ServiceRequest pendingRequest;
    public final TaskHolder connection;

    public BindServiceTask(TaskHolder taskHolder, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, ServiceRequest serviceRequest) {
        super(taskCompletionSource);
        this.completionSource = taskCompletionSource2;
        this.pendingRequest = serviceRequest;
        this.connection = taskHolder;
    }

    @Override
    public final void execute() {
        // Locking on connection.lock makes the add, the count bump and the start one step for any
        // other code that locks on the same object.
        synchronized (this.connection.lock) {
            TaskHolder taskHolder = this.connection;
            TaskCompletionSource taskCompletionSource = this.completionSource;
            taskHolder.pendingTasks.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new TaskDelegate(taskHolder, taskCompletionSource, (byte) 0));
            // getAndIncrement returns the old count, so the first caller sees 0 and logs nothing;
            // a later caller sees 1 or more and logs, yet startConnection still runs.
            if (this.connection.connectionCount.getAndIncrement() > 0) {
                this.connection.logger.log("Already connected to the service.");
            }
            TaskHolder.startConnection(this.connection, this.pendingRequest);
        }
    }
}
