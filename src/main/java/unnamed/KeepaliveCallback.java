/*
 * When notified, closes the owner's channel with an unavailable status, treating a failed
 * keepalive as a lost connection.
 */
package unnamed;

public final class KeepaliveCallback implements StreamFactory.CompletionListener {
    public final KeepaliveManager.KeepaliveOwner owner;

    public KeepaliveCallback(KeepaliveManager.KeepaliveOwner owner2) {
        this.owner = owner2;
    }

    @Override
    public final void notifyReady() {
        this.owner.channel.close(Status2.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
    }
}
