/*
 * Animates a video container's size: on each animation frame, it sets the container's width and
 * height from the animated value and start and end sizes fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int $fromHeight;
    public final int $fromWidth;
    public final int $toHeight;
    public final int $toWidth;
    public final ConstraintLayout $videoContainer;
    public SizeAnimatorListener(ConstraintLayout constraintLayout, VideoModifierFragment videoModifierFragment, int i, int i2, int i3, int i4) {
        this.$videoContainer = constraintLayout;
        // Parameters come in width pairs then height pairs: i and i2 are the from and to widths,
        // i3 and i4 the from and to heights.
        this.$fromWidth = i;
        this.$toWidth = i2;
        this.$fromHeight = i3;
        this.$toHeight = i4;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float fFloatValue = ((Float) CompatCallbacks.animatedValueOf(valueAnimator)).floatValue();
        ConstraintLayout constraintLayout = this.$videoContainer;
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Width and height use the same animated value, so both dimensions change in step on every
        // frame.
        layoutParams.width = VideoModifierFragment.lerp(fFloatValue, this.$fromWidth, this.$toWidth);
        layoutParams.height = VideoModifierFragment.lerp(fFloatValue, this.$fromHeight, this.$toHeight);
        constraintLayout.setLayoutParams(layoutParams);
        constraintLayout.requestLayout();
    }
}
