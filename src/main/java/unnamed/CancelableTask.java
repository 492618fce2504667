/*
 * A Runnable that hands a token to a registered callback and then unregisters that callback from
 * its TaskRegistry. All of the work runs while holding the registry's monitor, so the reference
 * count, the task collection and the executor field are read and changed together.
 */
package unnamed;

public final class CancelableTask implements Runnable {
    public final TaskRegistry owner;
    public final TaskRegistry.TaskEntry entry;
    public final TaskRegistry.TaskCallback callback;
    public final Object token;

    public CancelableTask(TaskRegistry taskRegistry, TaskRegistry.TaskEntry taskEntry, TaskRegistry.TaskCallback taskCallback, Object obj) {
        this.owner = taskRegistry;
        this.entry = taskEntry;
        this.callback = taskCallback;
        this.token = obj;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            // While the entry still has references, nothing runs and the callback stays
            // registered.
            if (this.entry.refCount == 0) {
                try {
                    this.callback.onResult(this.token);
                } finally {
                    // This runs in finally, so the callback is removed even if onResult throws.
                    // The executor is shut down and set to null once the last task is gone.
                    this.owner.tasks.remove(this.callback);
                    if (this.owner.tasks.isEmpty()) {
                        this.owner.executor.shutdown();
                        this.owner.executor = null;
                    }
                }
            }
        }
    }
}
