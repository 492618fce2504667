/*
 * Holds a process-wide, synchronized WeakHashMap from VelocityTracker to FallbackVelocityTracker,
 * whose entries can be dropped once a tracker is no longer strongly reachable, plus a helper that
 * reads one axis velocity directly from a tracker.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerRegistry {
    public static final Map<VelocityTracker, FallbackVelocityTracker> velocityTrackers = Collections.synchronizedMap(new WeakHashMap<>());

    public static final class AxisVelocityHelper {

        public static float getAxisVelocity(VelocityTracker velocityTracker, int i) {
            return velocityTracker.getAxisVelocity(i);
        }
    }
}
