/*
 * Tracks requests in a weakly keyed set and a strongly held pending set. Removing a request drops
 * it from both and clears it if either set held it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public boolean isPaused;
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final HashSet pendingRequests = new HashSet<>();

    public final boolean removeRequest(Request request) {
        boolean z = true;
        if (request == null) {
            return true;
        }
        // Both removals run before the check, so a request found in both sets leaves both. Null
        // counts as removed, and an unknown request is not cleared and returns false.
        boolean remove = this.requests.remove(request);
        if (!this.pendingRequests.remove(request) && !remove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    @Override
    public final String toString() {
        // Counts only the weak set, not pending requests, and the count can fall as collected
        // requests drop out.
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
