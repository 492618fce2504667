package unnamed;

import android.animation.Animator;

/**
 * Animator listener that advances the indeterminate animation of an AlphaSetter.
 *
 * <p>It's from the {@link Animator.AnimatorListener} interface.
 */
public final class IndeterminateAnimatorListener implements Animator.AnimatorListener {
    /** The state of the animator. */
    public final AlphaSetter.AnimatorState animatorState;
    /** The drawable that owns the animation. */
    public final AlphaSetter owner;

    /**
     * @param owner The owner of the animator.
     * @param animatorState The state that the animator updates.
     */
    public IndeterminateAnimatorListener(AlphaSetter owner, AlphaSetter.AnimatorState animatorState) {
        this.owner = owner;
        this.animatorState = animatorState;
    }

    /**
     * Called when the animation is cancelled.
     *
     * @param animation The animation that was cancelled.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {}

    /**
     * Called when the animation ends.
     *
     * @param animation The animation that ended.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {}

    /**
     * It's called when an animation repeats.
     *
     * @param animation The animation that is repeating.
     */
    @Override
    public final void onAnimationRepeat(Animator animation) {
        // apply progress to the animation
        owner.applyProgress(1.0f, animatorState, true);
        // Remember the current values as the previous ones
        animatorState.prevStart = animatorState.startTrim;
        // The previous values are saved after applyProgress(1.0f), so the next cycle starts where
        // this one ended.
        animatorState.prevEnd = animatorState.endTrim;
        // The color step below wraps with %. For example, index 2 of 3 colors becomes 0. An empty
        // colors array throws ArithmeticException.
        animatorState.prevOffset = animatorState.rotation;
        // Move on to the next color
        animatorState.setColorIndex(
                (animatorState.index + 1) % animatorState.colors.length);
        // A pending restart restarts the animator with a 1332 ms duration and skips the rotation
        // step. start calls onAnimationStart, which resets rotation to 0.
        if (owner.restartRequested) {
            owner.restartRequested = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            if (animatorState.pendingReset) {
                animatorState.pendingReset = false;
            }
            return;
        }
        // Otherwise rotation counts the cycles completed since the last start.
        owner.rotation += 1.0f;
    }

    /**
     * It's called when the animation starts.
     *
     * @param animation The animation that is starting.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        owner.rotation = 0.0f;
    }
}
