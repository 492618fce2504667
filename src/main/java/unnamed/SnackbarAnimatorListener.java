/*
 * Dispatches Animator start, end and cancel events to one target object, with the kind byte
 * choosing how the target is cast and what is done. Kind 0 drives a Material transient bottom bar,
 * kind 1 notifies an AnimatedDrawable's callbacks, kind 2 forwards every event to an
 * AnimationStateListener, kind 3 runs a function on end, and kind 4 sequences a
 * TopBorderGlowView's glow. Events that a kind does not handle fall through to the empty adapter
 * methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;

    /**
     * Builds the kind 0 listener for a bottom bar.
     */
    public SnackbarAnimatorListener(BaseTransientBottomBar bar, int i) {
        this.kind = 0;
        this.target = bar;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 2:
                ((AnimationStateListener) this.target).onAnimationCancelled();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BaseTransientBottomBar) target).e();
                return;
            case 2:
                ((AnimationStateListener) target).onAnimationFinished();
                return;
            case 3:
                // Throws NullPointerException for a null animator before the function runs.
                animator.getClass();
                ((NoArgFunction) target).invoke();
                return;
            case 4:
                TopBorderGlowView topBorderGlowView = (TopBorderGlowView) target;
                // A pending sweep restarts the glow offset at -0.5 and animates it to 0.5 over 800
                // ms with ease in and out, keeping the animator in glowAnimator. Without a pending
                // sweep, a view that is still glowing eases the offset back to -0.5 over 900 ms.
                if (topBorderGlowView.sweepPending) {
                    topBorderGlowView.sweepPending = false;
                    topBorderGlowView.glowOffset = -0.5f;
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{-0.5f, 0.5f});
                    ofFloat.setDuration(800);
                    ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                    ofFloat.addUpdateListener(new AnimationUpdateDispatcher(topBorderGlowView, (byte) 5));
                    ofFloat.addListener(new AnimationEndDispatcher(topBorderGlowView, (byte) 7));
                    ofFloat.start();
                    topBorderGlowView.glowAnimator = ofFloat;
                } else if (topBorderGlowView.glowing) {
                    topBorderGlowView.animateGlowTo(-0.5f, 900);
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar) target;
                SnackbarContentLayout snackbarContentLayout = baseTransientBottomBar.j;
                int i = baseTransientBottomBar.b;
                // Resets both content views to fully opaque and fades them to transparent with the
                // content layout's interpolator and no start delay, using the bar's int field as
                // the duration; the second view is faded only when VISIBLE.
                snackbarContentLayout.a.setAlpha(1.0f);
                snackbarContentLayout.a.animate().alpha(0.0f).setDuration((long) i).setInterpolator(snackbarContentLayout.d).setStartDelay(0).start();
                if (snackbarContentLayout.b.getVisibility() == View.VISIBLE) {
                    snackbarContentLayout.b.setAlpha(1.0f);
                    snackbarContentLayout.b.animate().alpha(0.0f).setDuration((long) i).setInterpolator(snackbarContentLayout.d).setStartDelay(0).start();
                    return;
                }
                return;
            case 1:
                super.onAnimationStart(animator);
                AnimatedDrawable drawable = (AnimatedDrawable) target;
                ArrayList arrayList = drawable.callbacks;
                // Callbacks are skipped when the list was never created or the drawable is muted.
                if (arrayList != null && !drawable.muted) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((DrawableAnimationCallback) it.next()).onAnimationStart(drawable);
                    }
                    return;
                }
                return;
            case 2:
                ((AnimationStateListener) target).onAnimationStart(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * General constructor; kind must match the type of target, because each event casts the target
     * by kind.
     */
    public SnackbarAnimatorListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
