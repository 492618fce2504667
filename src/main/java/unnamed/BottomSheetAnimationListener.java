/*
 * Forwards each frame's animated float to the behavior's ShapeAppearanceOwner as its progress, and
 * does nothing while that owner is null.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator was built with float values, because an animator producing
        // other types would throw ClassCastException here.
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // The owner is read fresh on every frame, so an owner that is set or cleared partway
        // through the animation takes effect on the next update.
        ShapeAppearanceOwner shapeAppearanceOwner = bottomSheetBehavior.j;
        if (shapeAppearanceOwner != null) {
            shapeAppearanceOwner.setProgress(fFloatValue);
        }
    }
}
