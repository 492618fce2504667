/*
 * Base for view motion helpers that stores a view, an easing curve and three durations resolved
 * from the theme at construction; animator starts unset.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.daltarel.freepik.R;

public abstract class ViewMotionHelper <V extends View> {
    public MotionAnimator animator;
    public final int durationMedium;
    public final int durationShort;
    public final int durationShorter;
    public final PathInterpolator interpolator;
    public final V view;
    public ViewMotionHelper(V view){
        super();
        // A cubic Bezier from (0, 0) to (1, 1) with control points (0.1, 0.1) and (0, 1).
        this.interpolator = new PathInterpolator(0.1f, 0.1f, 0f, 1f);
        this.view = view;
        Context context = view.getContext();
        // Each duration is read from a theme motion attribute, with 300, 150 and 100 passed to
        // MotionTokens as the defaults.
        this.durationMedium = MotionTokens.resolveDuration(context, R.attr.motionDurationMedium2, 300);
        this.durationShort = MotionTokens.resolveDuration(context, R.attr.motionDurationShort3, 150);
        this.durationShorter = MotionTokens.resolveDuration(context, R.attr.motionDurationShort2, 100);
    }
}
