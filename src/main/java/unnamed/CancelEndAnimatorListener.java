/*
 * Animator listener that calls end() on any animator that gets cancelled, so a cancel is followed
 * by ending the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelEndAnimatorListener extends AnimatorListenerAdapter {
    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        animator.end();
    }
}
