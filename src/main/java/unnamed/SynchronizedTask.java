/*
 * Delivers one argument to one listener while holding the notifier's lock, and only when the
 * registration's status is 0. After delivery that listener is removed, and when no listeners
 * remain, the notifier's executor is shut down and set to null.
 */
package unnamed;

public final class SynchronizedTask implements Runnable {
    public final EventNotifier owner;
    public final EventNotifier.Registration state;
    public final EventNotifier.Listener listener;
    public final Object argument;

    public SynchronizedTask(EventNotifier eventNotifier, EventNotifier.Registration registration, EventNotifier.Listener eventListener, Object obj) {
        this.owner = eventNotifier;
        this.state = registration;
        this.listener = eventListener;
        this.argument = obj;
    }

    @Override
    public final void run() {
        EventNotifier notifier = this.owner;
        // Holding the notifier's lock makes delivery and removal atomic with other code that
        // synchronizes on the notifier.
        synchronized (notifier) {
            // A nonzero status skips both delivery and removal, so the listener stays in the list.
            if (this.state.status == 0) {
                try {
                    // If onEvent throws, the finally block still removes the listener, and the
                    // exception then leaves run.
                    this.listener.onEvent(this.argument);
                } finally {
                    // Drop the listener and stop the executor once nothing is left to notify.
                    notifier.listeners.remove(this.listener);
                    if (notifier.listeners.isEmpty()) {
                        notifier.executor.shutdown();
                        // Later code sees a null executor rather than one that was shut down.
                        notifier.executor = null;
                    }
                }
            }
        }
    }
}
