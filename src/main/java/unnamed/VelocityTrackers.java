/*
 * Keeps a synchronized map from platform VelocityTracker instances to their VelocityState. Its
 * keys are weak, so an entry can disappear once its tracker is garbage-collected. Api wraps
 * getAxisVelocity as a static call.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackers {
    public static final Map<VelocityTracker, VelocityState> velocityTrackers = Collections.synchronizedMap(new WeakHashMap<>());

    public static final class Api {
        public static float getAxisVelocity(VelocityTracker instance, int axis) {
            return instance.getAxisVelocity(axis);
        }
    }
}
