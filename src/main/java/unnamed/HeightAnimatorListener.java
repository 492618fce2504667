/*
 * Animates a view's height. On each animator frame it reads the current Integer value, stores it
 * as the layout height and reapplies the same params to the owner's view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams params;
    public final AnimatedHeightHost owner;

    public HeightAnimatorListener(ViewGroup.LayoutParams layoutParams, AnimatedHeightHost animatedHeightHost) {
        this.params = layoutParams;
        this.owner = animatedHeightHost;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) CompatCallbacks.animatedValueOf(valueAnimator);
        ViewGroup.LayoutParams layoutParams = this.params;
        layoutParams.height = value;
        AnimatedHeightHost animatedHeightHost = this.owner;
        // Setting the params again is what makes the view lay out with the new height; changing
        // the height field alone would not.
        animatedHeightHost.view.setLayoutParams(layoutParams);
    }
}
