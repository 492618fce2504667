/*
 * Ends the given ListenerRegistry2 when an Android animator finishes, then detaches itself so each
 * registration fires only once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final ListenerRegistry2 animation;
    public AnimationEndListener2(ListenerRegistry2 animation) {
        super();
        this.animation = animation;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        ListenerRegistry2 animatedIconAnimation = animation;
        animatedIconAnimation.end();
        // Removing the listener keeps a reused animator from calling end() again on later runs.
        animator.removeListener(this);
    }
}
