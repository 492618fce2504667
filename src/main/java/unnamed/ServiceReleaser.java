/*
 * Releases a service connection held by a TaskHolderAlt in one of two ways, chosen by the kind
 * byte. Kind 0 drops one reference from the shared connection count and unbinds only when no users
 * remain. Any other kind treats the target as a HolderRef and detaches the death recipient from
 * the bound service's binder.
 */
package unnamed;

public final class ServiceReleaser extends Releasable {
    public final byte kind;
    public final Object target;

    public ServiceReleaser(Object obj, byte b2) {
        super();
        this.kind = b2;
        this.target = obj;
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                synchronized (((TaskHolderAlt) this.target).lock) {
                    // Short-circuiting keeps the count from going below zero. A count of 2 becomes
                    // 1 and the connection stays open. A count of 1 becomes 0, or a count already
                    // at zero or below is left alone, and in those cases the service is unbound
                    // and the state cleared.
                    if (((TaskHolderAlt) this.target).connectionCount.get() <= 0 || ((TaskHolderAlt) this.target).connectionCount.decrementAndGet() <= 0) {
                        if (((TaskHolderAlt) this.target).service != null) {
                            ((TaskHolderAlt) this.target).logger.debug("Unbind from service.");
                            ((TaskHolderAlt) this.target).context.unbindService(((TaskHolderAlt) this.target).serviceConnection);
                            ((TaskHolderAlt) this.target).bound = false;
                            ((TaskHolderAlt) this.target).service = null;
                            ((TaskHolderAlt) this.target).serviceConnection = null;
                        }
                        ((TaskHolderAlt) this.target).clearState();
                        return;
                    }
                    ((TaskHolderAlt) this.target).logger.debug("Leaving the connection open for other ongoing calls.");
                    return;
                }
            // This calls asBinder on holder.service, so the service must be set. Afterwards,
            // service and bound are reset so the holder reads as disconnected.
            default:
                TaskHolderAlt taskHolderAlt = ((HolderRef) this.target).holder;
                taskHolderAlt.logger.debug("unlinkToDeath");
                taskHolderAlt.service.asBinder().unlinkToDeath(taskHolderAlt.deathRecipient, 0);
                taskHolderAlt.service = null;
                taskHolderAlt.bound = false;
                return;
        }
    }
}
