/*
 * Listens to a ValueAnimator that produces Integer values and applies each value as both the width
 * and the height of the binding's progressView, so the view stays square while it resizes. The
 * element flag of the done object makes onComplete run at most once, the first time the animated
 * fraction reaches one half.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public final class PreviewSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final CameraActivity activity;
    public final in9 done;
    public final e55 onComplete;

    public PreviewSizeAnimator(CameraActivity activity, in9 booleanRef, e55 onComplete) {
        this.activity   = activity;
        this.done       = booleanRef;
        this.onComplete = onComplete;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String[] strArr = CameraActivity.requiredPermissions;

        int intValue = ((Integer) AnimatorValues.animatedValue(valueAnimator)).intValue();
        FragmentBinding fragmentBinding = this.activity.binding;
        // A missing binding is reported through throwUninitialized and no size is applied.
        if (fragmentBinding == null) {
            ObjectUtilsKt.throwUninitialized("binding");
            throw null;
        }
        // The existing params object is changed in place, then passed back through setLayoutParams
        // so the view picks up the new size.
        ViewGroup.LayoutParams layoutParams = fragmentBinding.progressView.getLayoutParams();
        layoutParams.width = intValue;
        layoutParams.height = intValue;
        FragmentBinding fragmentBinding2 = this.activity.binding;
        if (fragmentBinding2 == null) {
            ObjectUtilsKt.throwUninitialized("binding");
            throw null;
        }
        fragmentBinding2.progressView.setLayoutParams(layoutParams);
        // The callback fires once, when the animation is halfway through
        if (!this.done.element && valueAnimator.getAnimatedFraction() >= 0.5f) {
            // The flag is set before the callback runs, so later frames past the halfway point
            // skip it; a null onComplete still marks it done.
            this.done.element = true;
            e55 function0 = this.onComplete;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
