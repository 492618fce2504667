/*
 * Runnable that clears n on the owning st6. It then either passes the owner's x to this entry's
 * a_4, or, if u is still a_4, moves a_4 into v and reports READY.
 */
package unnamed;

public final class TransportStateRunnable implements Runnable {
    public final st6.e entry;

    public TransportStateRunnable(st6.e transportStateTask) {
        this.entry = transportStateTask;
    }

    @Override
    public final void run() {
        st6 transportCallbacks = this.entry.this$0;
        transportCallbacks.n = null;
        if (transportCallbacks.x != null) {
            // Requires v to be null at this point. l09.C is given the message for the other case.
            l09.C(transportCallbacks.v == null, "Unexpected non-null activeTransport");
            this.entry.a_4.e(this.entry.this$0.x);
        } else if (transportCallbacks.u == this.entry.a_4) {
            transportCallbacks.v = transportCallbacks.u;
            transportCallbacks.u = null;
            transportCallbacks.f(ae2.READY);
        }
    }
}
