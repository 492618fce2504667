/*
 * Handles a predictive back gesture on a bottom container. applyBackProgress shrinks the view
 * toward its bottom edge as progress grows and scales each child vertically to match.
 * createRestoreAnimator returns an animator that brings those scales back to 1. The largest
 * shrink, in pixels, comes from two dimension resources that the constructor reads once.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.daltarel.freepik.R;

public final class BottomContainerBackHelper extends ViewMotionHelper<View> {
    /**
     * Largest horizontal shrink in pixels; it becomes a scale fraction by dividing it by the
     * current width.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        maxScaleXDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        maxScaleYDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    @Override
    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0F));
            }
        }
        animatorSet.setInterpolator(new EaseInterpolator());
        return animatorSet;
    }

    @Override
    public final void applyBackProgress(float progress) {
        float interpolatedProgress = interpolator.getInterpolation(progress);
        float startWidth = view.getWidth();
        float startHeight = view.getHeight();
        // Before layout the size is 0, and dividing by it would give an unusable scale, so nothing
        // is applied.
        if (startWidth <= 0 || startHeight <= 0) {
            return;
        }

        // Example: 24 px over a 400 px width gives 0.06, and 48 px over a 200 px height gives
        // 0.24; at interpolated progress 0.5 the scales become 0.97 and 0.88.
        float scaleXDistanceScaledDown = maxScaleXDistance / startWidth;
        float scaleYDistanceScaledDown = maxScaleYDistance / startHeight;

        // Shrink towards the bottom edge; children get a compensating vertical scale so their
        // content scales evenly.
        float translationXScale = AnimationMath.lerp(0, scaleXDistanceScaledDown, interpolatedProgress);
        float translationYScale = AnimationMath.lerp(0, scaleYDistanceScaledDown, interpolatedProgress);

        float scaleX = 1 - translationXScale;
        float scaleY = 1 - translationYScale;

        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }

        view.setScaleX(scaleX);
        view.setPivotY(startHeight);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                child.setPivotY(-child.getTop());
                // Dividing by scaleY cancels the parent's vertical squash, so 0.97 / 0.88 gives
                // about 1.10 and the net vertical scale is 0.97, equal to the horizontal one; a
                // pivot of minus the child's top is the parent's top edge in the child's
                // coordinates.
                child.setScaleY(scaleY != 0 ? scaleX / scaleY : 1);
            }
        }
    }
}
