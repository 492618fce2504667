/*
 * Forwards each frame of a ValueAnimator to an AnimationTarget, together with the fixed value
 * given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget owner;
    public final float value;

    public AnimationUpdateListener2(AnimationTarget animationTarget, float f) {
        this.owner = animationTarget;
        this.value = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values; any other value type throws
        // ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.owner.update(floatValue, this.value);
    }
}
