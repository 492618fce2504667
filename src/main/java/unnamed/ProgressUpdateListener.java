/*
 * On each animator tick, turns the animated fraction into updates on the shared state, then on the
 * drawable, and requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AlphaSetter drawable;
    public final AlphaSetter.State state;

    public ProgressUpdateListener(AlphaSetter drawable, AlphaSetter.State state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        AlphaSetter.State state = this.state;
        // The state is updated before the drawable reads it, and invalidateSelf comes last so the
        // redraw uses both updates.
        AlphaSetter.applyState(fraction, state);
        this.drawable.update(fraction, state, false);
        this.drawable.invalidateSelf();
    }
}
