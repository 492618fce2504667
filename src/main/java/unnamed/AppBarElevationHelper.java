/*
 * Builds a state-driven animator for an app bar's elevation. While enabled, liftable and not
 * lifted, the bar animates to zero elevation. In any other enabled state it animates to the given
 * elevation. When disabled it snaps to zero. Animated transitions use a duration read from an
 * integer resource.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.daltarel.freepik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevationHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void applyElevationAnimation(AppBarLayout appBarLayout, float elevation) {
        int duration = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // StateListAnimator uses the first state set that matches, so this liftable-but-not-lifted
        // entry must come before the plain enabled entry or it would never be reached. The minus
        // sign on state_lifted means that state must be absent.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration((long) duration));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{elevation}).setDuration((long) duration));
        // An empty state set matches any state, so this entry is the fallback for a disabled bar.
        // Zero duration makes the drop to no elevation instant.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{0.0f}).setDuration(0));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
