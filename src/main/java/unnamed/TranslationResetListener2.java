package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener that puts the bottom container back at rest: when the animation ends, the
 * target view's vertical translation and the back progress are both set to 0.
 */
public final class TranslationResetListener2 extends AnimatorListenerAdapter {
    public final BottomContainerBackHelper host;

    public TranslationResetListener2(BottomContainerBackHelper host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android also delivers onAnimationEnd after a cancel, so the view is reset whether the
        // animation finished or was cut short.
        host.targetView.setTranslationY(0f);
        host.applyBackProgress(0f);
    }
}
