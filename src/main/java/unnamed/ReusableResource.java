/*
 * Wraps a CachedResource so it can be pooled, and recycles it only when unlocked. recycle marks
 * the wrapper as recycled and, if it is not locked, recycles the inner resource and returns the
 * wrapper to a shared pool of 20. unlock clears the lock and completes a recycle that was
 * requested while the wrapper was locked.
 */
package unnamed;

public final class ReusableResource<Z> implements CachedResource<Z>, ObjectPools.Poolable {
    public static final ObjectPools.Pool POOL;
    public CachedResource<Z> resource;
    public final StateChecker.Verifier stateVerifier;
    public boolean locked;
    public boolean recycled;

    static {
        // The factory creates empty wrappers. resource must be assigned before get,
        // getResourceClass or getSize is called, or those calls throw NullPointerException.
        POOL = ObjectPools.newPool(20, new ObjectPools.Factory() {
            @Override
            public final Object create() {
                return new ReusableResource<>();
            }
        });
    }

    public ReusableResource() {
        super();
        this.stateVerifier = new StateChecker.Verifier();
    }

    public final synchronized void unlock() {
        this.stateVerifier.check();
        if (this.locked) {
            this.locked = false;
            if (this.recycled) {
                this.recycle();
            }
            return;
        }
        // Calling unlock when not locked throws instead of being ignored.
        throw new IllegalStateException("Already unlocked");
    }

    @Override
    public final Z get() {
        return this.resource.get();
    }

    @Override
    public final Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final StateChecker.Verifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.check();
        this.recycled = true;
        if (!this.locked) {
            this.resource.recycle();
            // The reference is cleared before release, so a pooled wrapper does not keep the
            // recycled resource.
            this.resource = null;
            POOL.release(this);
        }
    }
}
