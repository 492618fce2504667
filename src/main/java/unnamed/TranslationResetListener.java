/*
 * When its animation ends, puts the target view back at zero horizontal translation and notifies
 * the target with the stored position and flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener
extends AnimatorListenerAdapter {
    public final int position;
    public final TranslationTarget target;
    public final boolean flag;

    public TranslationResetListener(TranslationTarget target, boolean flag, int position) {
        this.target = target;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator.cancel() also calls onAnimationEnd, so a cancelled animation is reset as well.
        this.target.view.setTranslationX(0.0f);
        this.target.onTranslationChanged(0.0f, this.position, this.flag);
    }
}
