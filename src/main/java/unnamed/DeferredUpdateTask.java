/*
 * Captures a transport state and a preview flag at construction and passes both to
 * owner.transport.update when run. The transport is read when run, not when captured.
 */
package unnamed;

public final class DeferredUpdateTask implements Runnable {
    public final TransportCallbacks owner;
    public final TransportCallbacks.TransportState state;
    public final boolean isPreview;

    public DeferredUpdateTask(TransportCallbacks transportCallbacks, TransportCallbacks.TransportState transportState, boolean isPreview) {
        this.owner = transportCallbacks;
        this.state = transportState;
        this.isPreview = isPreview;
    }

    @Override
    public final void run() {
        owner.transport.update(state, isPreview);
    }
}
