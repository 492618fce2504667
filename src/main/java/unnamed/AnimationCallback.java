/*
 * Runs one of several animation-end, repeat or start actions, chosen by the mode byte, against a
 * target object held as a plain Object. Each callback switches on mode and casts target to the
 * type that branch expects, so a mode has to be paired with a matching target or the cast throws
 * ClassCastException. Modes a callback does not handle fall back to the AnimatorListenerAdapter
 * default. A single instance can act at more than one point: mode 0 reacts at both start and end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class AnimationCallback extends AnimatorListenerAdapter {
    /**
     * Picks the branch in every callback; the same value is read by onAnimationEnd,
     * onAnimationRepeat and onAnimationStart.
     */
    public final byte mode;
    public final Object target;

    public AnimationCallback(Object obj, byte mode) {
        this.mode = mode;
        this.target = obj;
    }

    /**
     * Always sets mode 0, so the bar gets the content fade at start and the mode-0 end handling.
     */
    public AnimationCallback(BaseTransientBottomBar bar, int i) {
        this.mode = 0;
        this.target = bar;
    }

    private final void discardAnimation(Animator animator) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        byte mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                ((BaseTransientBottomBar) obj).e();
                return;
            case 1:
                ((BottomAppBar) obj).i0 = null;
                return;
            case 3:
                ((ClearTextEndIconDelegate) obj).b.i(false);
                return;
            case 5:
                // Resetting and then starting the animator from its own end callback makes the
                // overlay animation start again each time it finishes.
                FadeOverlayB fadeOverlayB = (FadeOverlayB) obj;
                fadeOverlayB.reset();
                fadeOverlayB.animator.start();
                return;
            case 6:
                ((ExpandableTransformationBehavior) obj).currentAnimation = null;
                return;
            case 7:
                // getClass() throws NullPointerException here when animator is null, before the
                // target is used.
                animator.getClass();
                ((Function0) obj).invoke();
                return;
            case 9:
                animator.getClass();
                SessionActivity sessionActivity = (SessionActivity) obj;
                SessionBinding sessionBinding = sessionActivity.binding;
                // When the activity has no binding, nothing is hidden and the animation end is
                // otherwise ignored.
                if (sessionBinding != null) {
                    ((LinearLayout) sessionBinding.overlayLayout).setVisibility(View.GONE);
                }
                return;
            case 10:
                animator.getClass();
                TopBorderGlowView topBorderGlowView = (TopBorderGlowView) obj;
                // Forces the complete state and full progress and then redraws, so the view ends
                // at 1 whatever value the last animated frame reached.
                topBorderGlowView.isComplete = true;
                topBorderGlowView.progress = 1.0f;
                topBorderGlowView.invalidate();
                return;
            // Modes without end handling, such as 2, 4 and 8, get the adapter's default.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        byte mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 2:
                super.onAnimationRepeat(animator);
                CircularIndicatorAnimator circularAnimator = (CircularIndicatorAnimator) obj;
                // The index steps by the length of CYCLE_STEPS and wraps on the color count; for
                // example, with four steps and three colors, index 0 becomes 1. An empty colors
                // array throws ArithmeticException.
                circularAnimator.colorIndex = (circularAnimator.colorIndex + CircularIndicatorAnimator.CYCLE_STEPS.length) % circularAnimator.spec.colors.length;
                return;
            case 8:
                super.onAnimationRepeat(animator);
                LinearIndicatorAnimator linearAnimator = (LinearIndicatorAnimator) obj;
                // Steps one color per repeat and wraps, so with three colors 2 goes to 0;
                // colorsDirty marks that the colors changed.
                linearAnimator.colorIndex = (linearAnimator.colorIndex + 1) % linearAnimator.spec.colors.length;
                linearAnimator.colorsDirty = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        byte mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0:
                BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar) obj;
                SnackbarContentLayout snackbarContentLayout = baseTransientBottomBar.j;
                int animationDuration = baseTransientBottomBar.b;
                // Both views start at full alpha and fade to 0 with the same duration,
                // interpolator and zero delay, so they fade together.
                snackbarContentLayout.messageView.setAlpha(1.0f);
                ViewPropertyAnimator duration = snackbarContentLayout.messageView.animate().alpha(0.0f).setDuration(animationDuration);
                TimeInterpolator timeInterpolator = snackbarContentLayout.contentInterpolator;
                ViewPropertyAnimator interpolator = duration.setInterpolator(timeInterpolator);
                long startDelay = 0;
                interpolator.setStartDelay(startDelay).start();
                // A hidden action view is skipped and keeps its current alpha.
                if (snackbarContentLayout.actionView.getVisibility() == View.VISIBLE) {
                    snackbarContentLayout.actionView.setAlpha(1.0f);
                    snackbarContentLayout.actionView.animate().alpha(0.0f).setDuration(animationDuration).setInterpolator(timeInterpolator).setStartDelay(startDelay).start();
                    return;
                }
                return;
            case 1:
                // Mode 1 does nothing at start and does not call super.
                return;
            case 4:
                super.onAnimationStart(animator);
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) obj;
                ArrayList targets = animatedDrawable.targets;
                // Targets are told onLoadCleared only when a list exists and the drawable is not
                // suppressed.
                if (targets != null && !animatedDrawable.suppressed) {
                    for (ImageTarget imageTarget : (ArrayList<ImageTarget>) targets) {
                        imageTarget.onLoadCleared(animatedDrawable);
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
