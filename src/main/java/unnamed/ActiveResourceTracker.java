/*
 * Tracks resources in use, keyed by cache key, through weak references registered on one shared
 * reference queue. The constructor starts a single-thread executor running a ReferenceCleaner that
 * is given this tracker. cleanupResource drops a reference's map entry and, for a cacheable
 * reference that still holds a resource, wraps it in a new EngineResource and reports it to
 * resourceListener.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResourceTracker {
    /**
     * Maps each CacheKey2 to its current ResourceWeakReference, so there is at most one entry per
     * key.
     */
    public final HashMap activeResources;
    public final ExecutorService executor;
    /**
     * Assigned from outside; cleanupResource calls it for cacheable references holding a resource,
     * so it must be set before such a reference is cleaned up.
     */
    public ResourceListener resourceListener;
    public final ReferenceQueue<EngineResource<?>> resourceQueue;

    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final CacheKey2 key;
        /**
         * Copied from the engine resource at creation, so the flag is still available after the
         * referent has been collected.
         */
        public final boolean isCacheable;
        public Resource<?> resource;

        public ResourceWeakReference(CacheKey2 cacheKey2, EngineResource<?> engineResource, ReferenceQueue<? super EngineResource<?>> referenceQueue) {
            super(engineResource, referenceQueue);
            ArgumentChecks3.checkNotNull(cacheKey2, "Argument must not be null");
            this.key = (CacheKey2) cacheKey2;
            boolean z = engineResource.isMemoryCacheable;
            this.resource = null;
            this.isCacheable = z;
        }
    }

    public ActiveResourceTracker() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory());
        this.activeResources = new HashMap();
        this.resourceQueue = new ReferenceQueue<>();
        this.executor = newSingleThreadExecutor;
        newSingleThreadExecutor.execute(new ReferenceCleaner(this, (byte) 0));
    }

    public final synchronized void activate(CacheKey2 cacheKey2, EngineResource<?> engineResource) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(cacheKey2, engineResource, this.resourceQueue);
        // A replaced reference is cleared, so the collector will not enqueue it afterwards, and
        // with its resource nulled, cleanupResource would not report it.
        ResourceWeakReference resourceWeakReference2 = (ResourceWeakReference) this.activeResources.put(cacheKey2, resourceWeakReference);
        if (resourceWeakReference2 != null) {
            resourceWeakReference2.resource = null;
            resourceWeakReference2.clear();
        }
    }

    public final void cleanupResource(ResourceWeakReference resourceWeakReference) {
        Resource<?> resource;
        synchronized (this) {
            this.activeResources.remove(resourceWeakReference.key);
            // Example: a non-cacheable reference, or one whose resource is null, only loses its
            // map entry and nothing is reported.
            if (!resourceWeakReference.isCacheable || (resource = resourceWeakReference.resource) == null) {
                return;
            }
        }
        // The listener is called outside the lock
        EngineResource engineResource = new EngineResource(resource, true, false, resourceWeakReference.key, this.resourceListener);
        this.resourceListener.onResourceReleased(resourceWeakReference.key, engineResource);
    }
}
