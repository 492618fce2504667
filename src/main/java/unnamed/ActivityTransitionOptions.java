/*
 * Converts each androidx Pair of shared view and transition name into a platform Pair, then builds
 * a scene-transition ActivityOptions for the given activity and wraps it in a SceneOptions.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

public class ActivityTransitionOptions {

    public static final class SceneOptions extends ActivityTransitionOptions {

        public final ActivityOptions options;

        public SceneOptions(ActivityOptions options) {
            this.options = options;
        }
    }

    public static SceneOptions makeSceneOptions(Activity activity, androidx.core.util.Pair... transitions) {
        Pair[] pairs = new Pair[transitions.length];
        for (int i = 0; i < transitions.length; i++) {
            androidx.core.util.Pair transition = transitions[i];
            // Each first must be a View and each second a String, or the cast throws
            // ClassCastException; with no arguments an empty array is passed on.
            pairs[i] = Pair.create((View) transition.first, (String) transition.second);
        }
        return new SceneOptions(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }
}
