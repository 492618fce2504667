package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/**
 * Holds the options of an activity scene transition with shared elements.
 */

public class SharedElementTransition {

    /**
     * Builds options with {@link ActivityOptions#makeSceneTransitionAnimation}.
     *
     * @param viewPair The shared {@link View}s of this scene, each with its transition name.
     *
     * @return The options wrapped in an {@link ActivityOptionsTransition}.
     */
    public static ActivityOptionsTransition makeSceneTransitionOptions(
        Activity activity,
        androidx.core.util.Pair... viewPair) {

        // Copies each pair into a platform Pair, keeping the order. A first that is not a
        // View, or a second that is not a String, throws ClassCastException.
        Pair[] list = new Pair[viewPair.length];
        for (int i = 0; i < viewPair.length; i++) {
            list[i] = Pair.create((View) viewPair[i].first, (String) viewPair[i].second);
        }
        // With no pairs, the options still describe a scene transition with no shared elements.
        return new ActivityOptionsTransition(ActivityOptions.makeSceneTransitionAnimation(activity, list));
    }

    public static final class ActivityOptionsTransition extends SharedElementTransition {

        public final ActivityOptions options;

        public ActivityOptionsTransition(ActivityOptions options) {
            this.options = options;
        }
    }
}
