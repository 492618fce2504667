/*
 * Passes each ValueAnimator frame to one of six targets, chosen by the kind byte given at
 * construction. The target object is cast on every frame to the type that its kind expects. Kind 0
 * fades a list of views, 1 fades a panel's content view and 2 rotates an icon. Kind 3 stores
 * interpolated progress, 4 sets a view's layout height, and any other kind drives a glow view's
 * fraction and redraws it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;

import java.util.Iterator;
import java.util.List;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    // Selects which kind of target this listener animates.
    public final byte kind;
    /**
     * Its runtime type must match kind, or the cast in onAnimationUpdate throws ClassCastException
     * on the first frame.
     */
    public final Object target;

    public AnimationUpdateDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                List list = (List) this.target;
                float alpha = ((Float) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).floatValue();
                // Every view in the list gets the same alpha, so an empty list changes nothing.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((View) it.next()).setAlpha(alpha);
                }
                return;
            case 1:
                FadeTarget fadeTarget = (FadeTargetView) this.target;
                float panelAlpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeTarget.contentView.setAlpha(panelAlpha);
                return;
            case 2:
                ContentBinding contentBinding = (ContentBinding) this.target;
                valueAnimator.getClass();
                ImageView imageView = (ImageView) contentBinding.icon;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // getClass throws NullPointerException here if the animator has no value, before
                // the Float cast is tried.
                animatedValue.getClass();
                imageView.setRotation(((Float) animatedValue).floatValue());
                return;
            case 3:
                InterpolatedAnimation animation = (InterpolatedAnimation) this.target;
                // Reads the fraction from the held animator, not the one passed in, and maps it
                // through the interpolator; with a linear interpolator a fraction of 0.5 stores
                // 0.5.
                animation.state.progress = animation.interpolator.getInterpolation(animation.animator.getAnimatedFraction());
                return;
            case 4:
                HeightAnimationHolder holder = (HeightAnimationHolder) this.target;
                int height = ((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue();
                View targetView = holder.targetView;
                // The params object is changed in place and then set back, because setLayoutParams
                // is what requests a new layout; setting the height field alone would not resize
                // the view.
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.height = height;
                targetView.setLayoutParams(layoutParams);
                return;
            default:
                TopBorderGlowView topBorderGlowView = (TopBorderGlowView) this.target;
                int i = TopBorderGlowView.GLOW_CONSTANT;
                topBorderGlowView.glowFraction = (Float) MultiCallbackAdapter.getAnimatedValue(valueAnimator);
                // invalidate schedules a redraw so the new fraction shows on the next frame.
                topBorderGlowView.invalidate();
                return;
        }
    }
}
