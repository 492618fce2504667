/*
 * Routes Animator lifecycle events to one of two kinds of target, chosen by the variant byte fixed
 * at construction. With variant 0 the target is a HideViewOnScrollBehavior: on end it clears l and
 * may hide the view, while start and cancel fall through to the empty adapter methods. With
 * variant 1 the target is an AnimationStateListener that receives start, cancel and end. Any other
 * variant still casts the target to AnimationStateListener on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback, so it must agree with the runtime type of target or a
     * ClassCastException follows.
     */
    public final byte variant;
    public final Object target;
    public final View view;

    public AnimatorCallbackAdapter(Object obj, View view, byte variant) {
        super();
        this.variant = variant;
        this.target = obj;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            case 1:
                ((AnimationStateListener) this.target).onCancel();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) obj;
                hideViewOnScrollBehavior.l = null;
                // Hides the view only when k is 1 and the view is still VISIBLE; INVISIBLE keeps
                // its layout space, and GONE or INVISIBLE views are left untouched.
                if (hideViewOnScrollBehavior.k == 1 && this.view.getVisibility() == View.VISIBLE) {
                    this.view.setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            default:
                ((AnimationStateListener) obj).onEnd();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 1:
                ((AnimationStateListener) this.target).onStart();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
