/*
 * Routes each ValueAnimator frame to one of several animated targets, chosen by the kind byte
 * fixed at construction, so one listener class serves many unrelated animations. The target is
 * stored as Object and cast inside the matching branch, so the pair given to the constructor must
 * agree: a mismatched kind throws ClassCastException on the first frame. Most branches read the
 * current animated value and write it into a field or view property, then invalidate or re-layout
 * so the new value is drawn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;

import com.daltarel.freepik.features.host.presentation.ui.GradientRevealOverlay;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.google.android.material.card.MaterialCardView;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate; values 0 to 8 have their own case, and any other
     * value falls to the TextView color case.
     */
    public final byte kind;
    /**
     * Receiver of every update; its runtime type must match the branch that kind selects.
     */
    public final Object target;

    public AnimatorUpdateDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            // Case 0 expects a Float-valued animator and passes that value to the fragment
            // unchanged.
            case 0:
                ((ContentFragment) obj).applyAnimatedFraction(((Float) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).floatValue());
                break;
            case 1:
                BeforeAfterCompareView.handleAnimationUpdate((BeforeAfterCompareView) obj, valueAnimator);
                break;
            case 2:
                LoadingDotsDrawable loadingDotsDrawable = (LoadingDotsDrawable) obj;
                // The progress is stored before invalidateSelf so the redraw it schedules sees the
                // new value.
                loadingDotsDrawable.progress = (Float) MultiCallbackAdapter.getAnimatedValue(valueAnimator);
                loadingDotsDrawable.invalidateSelf();
                break;
            case 3:
                DefaultTimeBar.a((DefaultTimeBar) obj, valueAnimator);
                break;
            case 4:
                FadeController fadeController = (FadeController) obj;
                // Reads the value directly rather than through the helper; the animator must
                // produce Float values, such as 0f to 1f for a fade-in.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeController.targetView.setAlpha(floatValue);
                break;
            case 5:
                GradientRevealOverlay gradientRevealOverlay = (GradientRevealOverlay) obj;
                int i = GradientRevealOverlay.DEFAULT_COLOR;
                gradientRevealOverlay.revealProgress = ((Float) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).floatValue();
                gradientRevealOverlay.invalidate();
                break;
            case 6:
                CardAdapter.CardViewHolder holder = (CardAdapter.CardViewHolder) obj;
                // One animated value is used for all four margins, so a value of 16 gives margins
                // of 16 on every side.
                int intValue = ((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue();
                CardItemBinding binding = holder.binding;
                ViewGroup.LayoutParams layoutParams = ((MaterialCardView) binding.card).getLayoutParams();
                // Layout params that are not MarginLayoutParams have no margins to set, so the
                // frame is skipped.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    // The params are assigned back to the card so that the view is laid out again
                    // with the new margins.
                    marginLayoutParams.setMargins(intValue, intValue, intValue, intValue);
                    ((MaterialCardView) binding.card).setLayoutParams(marginLayoutParams);
                    break;
                }
                break;
            case 7:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) obj;
                UpdateMode updateMode = animatedDrawable.mode;
                // A null mode is treated as AUTOMATIC, which takes the layer path below, not
                // invalidateSelf.
                if (updateMode == null) {
                    updateMode = UpdateMode.AUTOMATIC;
                }
                if (updateMode == UpdateMode.ENABLED) {
                    animatedDrawable.invalidateSelf();
                    break;
                } else {
                    // Without a layer callback the frame is dropped; with one, the layer is driven
                    // from the source's own progress, not from the animator's value.
                    LayerRenderer layer = animatedDrawable.callback;
                    if (layer != null) {
                        layer.setProgress(animatedDrawable.source.getAnimatedProgress());
                        break;
                    } else {
                        break;
                    }
                }
            case 8:
                LinearLayout linearLayout = (LinearLayout) obj;
                int height = ((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue();
                // The existing params are changed in place, and changing the height field alone
                // does not start a layout pass, so requestLayout is needed.
                linearLayout.getLayoutParams().height = height;
                linearLayout.requestLayout();
                break;
            // Any kind outside 0 to 8 lands here, and needs an Integer color value and a TextView
            // target.
            default:
                ((TextView) obj).setTextColor(((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue());
                break;
        }
    }
}
