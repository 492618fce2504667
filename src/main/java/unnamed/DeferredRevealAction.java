/*
 * One function object that merges three unrelated actions, chosen by variant, each reading target,
 * first and second differently: an error message for a date, a shrinking circular reveal on a
 * camera screen, or a delegation to bo.app.s8.a.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import kotlin.Unit;

public final class DeferredRevealAction implements kg5 {
    // Selects which of the merged actions runs in invoke().
    public final byte variant;
    public final Object target;
    public final int first;
    public final int second;

    /**
     * Always yields variant 0, so target must be a vc8 for the cast in invoke to succeed.
     */
    public DeferredRevealAction(int first, vc8 month, int second) {
        this.variant = (byte) 0;
        this.first = first;
        this.target = month;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        int second = this.second;
        int first = this.first;
        Object target = this.target;
        switch (variant) {
            case 0:
                // The message places target's a() value between the two ints with dashes, e.g.
                // first 1990 and second 15 give "...to: 1990-" + a() + "-15".
                return "Failed to set date of birth to: " + first + "-" + ((vc8) target).a() + "-" + second;
            case 1:
                CameraActivity cameraActivity = (CameraActivity) target;
                String[] strArr = CameraActivity.REQUIRED_PERMISSIONS;
                float radius = cameraActivity.computeRevealRadius(first, second);
                CameraBinding cameraBinding = cameraActivity.binding;
                // An unset binding sends the field name to l87.g and the method exits by throwing,
                // so no animation starts.
                if (cameraBinding == null) {
                    l87.g("binding");
                    throw null;
                }
                // The radius runs from computeRevealRadius down to 0, centred on (first, second),
                // so the root view closes to that point over 300 ms.
                Animator animatorCreateCircularReveal = ViewAnimationUtils.createCircularReveal(cameraBinding.root, first, second, radius, 0.0f);
                animatorCreateCircularReveal.setDuration(300L);
                animatorCreateCircularReveal.setInterpolator(new AccelerateInterpolator());
                animatorCreateCircularReveal.addListener(new RevealAnimatorListener(cameraActivity));
                animatorCreateCircularReveal.start();
                return Unit.INSTANCE;
            default:
                // Every variant other than 0 and 1 lands here, so target must then be a bo.app.s8.
                return bo.app.s8.a((bo.app.s8) target, first, second);
        }
    }

    /**
     * Callers must pair variant with the target type its branch casts to, or invoke throws
     * ClassCastException.
     */
    public DeferredRevealAction(Object target, int first, int second, byte variant) {
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
