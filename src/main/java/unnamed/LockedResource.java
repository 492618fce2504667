/*
 * Pooled wrapper that holds back recycling of an inner Resource while it is locked. The recycle
 * method records the request and, only when the wrapper is unlocked, recycles the inner resource,
 * clears it and returns the wrapper to a shared pool of 20. The unlock method clears the lock and
 * carries out any recycle requested in the meantime. Getters forward to the inner resource, so
 * they are only valid before it is cleared.
 */
package unnamed;

public final class LockedResource<Z> implements Resource<Z>, ObjectPools.Poolable {

    public static final ObjectPools.Pool pool = ObjectPools.newPool(20, new ObjectPools.Factory() {
        @Override
        public final Object create() {
            return new LockedResource<>();
        }
    });
    public final Releasable.ReleaseGuard verifier = new Releasable.ReleaseGuard();
    public Resource<Z> resource;
    public boolean locked;
    public boolean recycled;

    @Override
    public final synchronized void recycle() {
        verifier.checkNotReleased();
        recycled = true;
        // While locked, only the recycled flag is set; the actual release waits for unlock.
        if (!locked) {
            resource.recycle();
            resource = null;
            pool.release(this);
        }
    }

    @Override
    public final Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final Releasable.ReleaseGuard getVerifier() {
        return verifier;
    }

    public final synchronized void unlock() {
        verifier.checkNotReleased();
        if (!locked) {
            // A second unlock without relocking throws.
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (recycled) {
            // Carries out the deferred recycle; synchronized methods are reentrant, so this nested
            // call does not deadlock.
            recycle();
        }
    }

    @Override
    public final Z get() {
        return resource.get();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }
}
