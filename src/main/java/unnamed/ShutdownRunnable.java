/*
 * Puts a transport owner into the SHUTDOWN state, records the close reason, and releases what it
 * holds. If the owner's state is already SHUTDOWN, the run returns at once. Otherwise it cancels
 * the scheduled tasks in p and q and notifies each listener it held with the same reason.
 */
package unnamed;

public final class ShutdownRunnable implements Runnable {
    public final TransportCallbacks owner;
    public final ConnectionStatus closeReason;

    public ShutdownRunnable(TransportCallbacks owner, ConnectionStatus closeReason) {
        this.owner = owner;
        this.closeReason = closeReason;
    }

    @Override
    public final void run() {
        if (owner.w.a == ConnectivityState.SHUTDOWN) {
            return;
        }

        owner.x = closeReason;
        ShutdownListener healthyPickersInfo = owner.v;
        ShutdownListener drainedStreams = owner.u;

        // Both listeners are taken into locals and cleared on the owner before the state change.
        // They are notified only at the end, after all other teardown is done.
        owner.v = null;
        owner.u = null;

        owner.f(ConnectivityState.SHUTDOWN);
        owner.l.a();

        // The completion task is posted to executor k only when s is empty at this point.
        if (owner.s.isEmpty()) {
            TransportCallbacks cb = owner;
            cb.k.execute(new ShutdownCompletionTask(cb));
        }

        owner.k.d();

        if (owner.p != null) {
            SyncScheduler.ScheduledTask pickSub = owner.p;
            pickSub.a();
            owner.p = null;
            owner.n = null;
        }

        if (owner.q != null) {
            SyncScheduler.ScheduledTask balanceSub = owner.q;
            balanceSub.a();
            // r gets the close reason after its scheduled task is cancelled, and only then is it
            // cleared.
            owner.r.e(closeReason);
            owner.q = null;
            owner.r = null;
        }

        if (healthyPickersInfo != null) {
            healthyPickersInfo.e(closeReason);
        }

        if (drainedStreams != null) {
            drainedStreams.e(closeReason);
        }
    }
}
