/*
 * Finishes a transport handoff on an InternalChannel when the scheduled task runs: it clears the
 * channel's pending task, then either shuts the target transport down with the stored status if
 * the channel is shutting down, or promotes it to the active transport and marks the channel
 * READY.
 */
package unnamed;

public final class TransportRunnable implements Runnable {
    public final InternalChannel.TransportCallback event;

    public TransportRunnable(InternalChannel.TransportCallback callback) {
        this.event = callback;
    }

    @Override
    public final void run() {
        InternalChannel channel = this.event.owner;
        channel.pendingTask = null;
        if (channel.shutdownStatus != null) {
            StateChecks.checkState(channel.activeTransport == null, "Unexpected non-null activeTransport");
            this.event.target.shutdown(this.event.owner.shutdownStatus);
            return;
        }
        InternalChannel.TransportHandle pending = channel.pendingTransport;
        InternalChannel.TransportHandle target = this.event.target;
        // A target that is no longer the pending transport is stale, so the run leaves the channel
        // unchanged apart from clearing pendingTask.
        if (pending == target) {
            channel.activeTransport = target;
            channel.pendingTransport = null;
            channel.updateState(ChannelState.READY);
        }
    }
}
