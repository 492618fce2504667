/*
 * Queues a service call on IntegrityServiceConnector. When executed, it registers its task source
 * with the connector, counts the request, then binds to the service and runs the call. All of
 * these steps happen while the connector's lock is held, so they do not interleave with other
 * holders of that lock.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectRequest extends TaskCompletionRunnable2 {
    public final TaskCompletionSource taskSource;
    public final PendingServiceCall callRequest;
    public final IntegrityServiceConnector client;

    public ConnectRequest(IntegrityServiceConnector integrityServiceConnector, TaskCompletionSource parentSource, TaskCompletionSource taskSource, PendingServiceCall serviceCall) {
        this.taskSource = taskSource;
        this.callRequest = serviceCall;
        this.client = integrityServiceConnector;
        super(parentSource);
    }

    @Override
    public final void execute() {
        synchronized (this.client.lock) {
            IntegrityServiceConnector integrityServiceConnector = this.client;
            TaskCompletionSource taskCompletionSource = this.taskSource;
            integrityServiceConnector.pendingSources.add(taskCompletionSource);
            // A completion listener is attached to the task right after its source joins
            // pendingSources.
            taskCompletionSource.getTask().addOnCompleteListener(new ChipsHolder(integrityServiceConnector, taskCompletionSource, (byte) 24));
            // getAndIncrement returns the count before this request, so any value above zero means
            // an earlier request was already counted; the message is only logged and binding still
            // runs.
            if (this.client.requestCounter.getAndIncrement() > 0) {
                this.client.logger.log("Already connected to the service.");
            }
            IntegrityServiceConnector.bindAndRun(this.client, this.callRequest);
        }
    }
}
