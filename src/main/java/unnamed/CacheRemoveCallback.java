package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Removes its key from the pending registry when a result arrives and marks the registry idle
 * once nothing is pending.
 */
public final class CacheRemoveCallback implements ResultListener {
    public final String key;
    public final AtomicBoolean done;

    public CacheRemoveCallback(String key, AtomicBoolean done) {
        this.key = key;
        this.done = done;
    }

    /**
     * done is set even when key was not pending. The registry is marked idle only when the map
     * empties and is never cleared here.
     */
    @Override public final void onResult(Object result) {
        HashMap pending = PendingRequestRegistry.pending;
        pending.remove(key);
        done.set(true);
        if (pending.size() == 0) {
            PendingRequestRegistry.setIdle(true);
        }
    }
}
