/*
 * Shrinks a bottom-anchored container as back-gesture progress rises, and builds an animator that
 * returns it to full size. applyBackProgress turns the fixed maximum shrink distances into scale
 * fractions of the current width and height. It scales the container toward its bottom edge and
 * counter-scales each direct child vertically. createResetAnimator undoes both kinds of scaling
 * together.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.daltarel.freepik.R;

public final class BottomContainerBackAnimation extends BackAnimationHelper<View> {
    /**
     * Maximum horizontal shrink in pixels, read from a dimension resource; it is divided by the
     * width on each progress update.
     */
    public final float maxScaleXDistance;

    public final float maxScaleYDistance;

    /**
     * Animates the container's scaleX and scaleY, and every direct child's scaleY, back to 1, so
     * it clears whatever applyBackProgress set.
     */
    public final AnimatorSet createResetAnimator() {
        AnimatorSet resetAnimator = new AnimatorSet();
        View containerView = this.view;
        resetAnimator.playTogether(
                ObjectAnimator.ofFloat(containerView, View.SCALE_X, 1.0F),
                ObjectAnimator.ofFloat(containerView, View.SCALE_Y, 1.0F)
        );

        if (containerView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) containerView;
            int i = 0;
            int childCount = container.getChildCount();

            while (i < childCount) {
                resetAnimator.playTogether(ObjectAnimator.ofFloat(container.getChildAt(i), View.SCALE_Y, 1.0F));
                ++i;
            }
        }

        resetAnimator.setInterpolator(new AccelerateInterpolator2());
        return resetAnimator;
    }

    public final void applyBackProgress(float progress) {
        // Progress is first reshaped by the helper's interpolator, and the shrink grows along that
        // curve.
        float progressThreshold = this.interpolator.getInterpolation(progress);
        View containerView = this.view;
        float containerWidth = containerView.getWidth();
        float containerHeight = containerView.getHeight();
        // A view that has not been laid out has zero size, and would make the divisions below
        // produce infinity or NaN, so nothing is changed until width and height are positive.
        if (!(containerWidth <= 0.0F) && !(containerHeight <= 0.0F)) {
            // Example: maxScaleXDistance 48 and width 1000 give 0.048, so at interpolated progress
            // 0.5 the lerp yields 0.024 and scaleX is 0.976.
            float maxScaleXThreshold = this.maxScaleXDistance / containerWidth;
            float maxScaleYThreshold = this.maxScaleYDistance / containerHeight;
            float scaleXProgress = MotionUtils.lerp(0.0F, maxScaleXThreshold, progressThreshold);
            float scaleYProgress = MotionUtils.lerp(0.0F, maxScaleYThreshold, progressThreshold);
            float scaleX = 1.0F - scaleXProgress;
            float scaleY = 1.0F - scaleYProgress;
            if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
                containerView.setScaleX(scaleX);
                // The pivot at the bottom edge keeps the container's bottom fixed while its top
                // moves down.
                containerView.setPivotY(containerHeight);
                containerView.setScaleY(scaleY);
                if (containerView instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) containerView;
                    int i = 0;
                    int childCount = container.getChildCount();
                    while (i < childCount) {
                        View childView = container.getChildAt(i);
                        // The pivot sits at minus the child's top, which in the child's own
                        // coordinates is the container's top edge.
                        float childPivotY = -((float)childView.getTop());
                        childView.setPivotY(childPivotY);
                        // Children end up scaled vertically like the container is scaled horizontally.
                        float scaleYForInverse = scaleY != 0.0F ? scaleX / scaleY : 1.0F;
                        childView.setScaleY(scaleYForInverse);
                        ++i;
                    }
                }

            }
        }
    }

    public BottomContainerBackAnimation(View containerView) {
        super(containerView);
        Resources res = containerView.getResources();
        this.maxScaleXDistance = res.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = res.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }
}
