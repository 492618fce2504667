/*
 * Dispatches ValueAnimator frames to one of many UI updates, chosen by a byte kind: fading views,
 * scaling an icon, animating margins or heights, tinting an image, pushing a progress value into a
 * custom view, or setting a background color. On each frame, onAnimationUpdate casts target to the
 * type that kind expects, reads the animator's current value as a Float or an Integer depending on
 * the case, and writes it into that target. The creator must pair kind with a target of the
 * matching type and with an animator that produces the matching value type. If either does not
 * match, the cast throws ClassCastException on the first frame. The handler keeps no state beyond
 * its two final fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.agent.presentation.ui.AgentShineTextView;
import com.daltarel.freepik.features.host.presentation.ui.GradientRevealOverlay;
import com.daltarel.freepik.features.lora.presentation.ui.adapter.LoraViewAdapterDelegate;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;

import java.util.ArrayList;
import java.util.List;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    // Selects which animation this listener drives; target's type depends on it
    public final byte kind;

    /**
     * The object updated on each frame. It is never reassigned, and its runtime type must be the
     * one that the case for kind casts to.
     */
    public final Object target;

    /**
     * Stores the pairing without checking it. A mismatch between obj and b only shows up when the
     * animator delivers its first frame.
     */
    public AnimationUpdateHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /** Always uses kind 23 (background color). The source argument is not stored. */
    public AnimationUpdateHandler(RoundedCornerLayout target, BackgroundColorSource source) {
        this((Object) target, (byte) 23);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Declared null outside the switch so that cases 6 and 7 can test it. When a view's layout
        // params are not MarginLayoutParams, it stays null and the margin update for that frame is
        // skipped.
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        switch (this.kind) {
            case 0:
                // The target is a list of views that all get the same alpha on each frame. An
                // empty list does nothing.
                Iterable<View> viewsToFade = (List) this.target;
                float animatedValueOf = (Float) AnimatorExtensions.animatedValueOf(animation);
                for (View view : viewsToFade) {
                    view.setAlpha(animatedValueOf);
                }
                return;
            case 1:
                // Hands the whole frame to the compare view's own static update method.
                BeforeAfterCompareView.applyAnimationUpdate((BeforeAfterCompareView) this.target, animation);
                return;
            case 2:
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                float floatValue = (Float) animation.getAnimatedValue();
                // Scales the icon equally on both axes. A value of 0.5 draws it at half size
                // around its pivot.
                View view2 = delegate.iconView;
                view2.setScaleX(floatValue);
                view2.setScaleY(floatValue);
                return;
            case 3:
                CreationResourceAdapter.ResourceViewHolder resourceViewHolder = (CreationResourceAdapter.ResourceViewHolder) this.target;
                int animatedValueOf2 = (Integer) AnimatorExtensions.animatedValueOf(animation);
                MarginHolder marginHolder = resourceViewHolder.binding;
                // Unlike cases 6, 7, 19, 20 and 21, this cast is unchecked, so the container's
                // parent must supply MarginLayoutParams.
                ViewGroup.LayoutParams layoutParams = marginHolder.container.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                // All four margins take the same animated Integer, so a value of 16 insets the
                // container by 16 pixels on every side. setLayoutParams then triggers a new layout
                // pass with those margins.
                marginLayoutParams2.setMargins(animatedValueOf2, animatedValueOf2, animatedValueOf2, animatedValueOf2);
                marginHolder.container.setLayoutParams(marginLayoutParams2);
                return;
            case 4:
                DefaultTimeBar.a((DefaultTimeBar) this.target, animation);
                return;
            case 5:
                ExpandableTextController controller = (ExpandableTextController) this.target;
                int animatedValueOf3 = (Integer) AnimatorExtensions.animatedValueOf(animation);
                View view3 = controller.expandableView;
                ViewGroup.LayoutParams layoutParams2 = view3.getLayoutParams();
                // The animated Integer becomes an absolute height in pixels. Re-setting the params
                // makes the view lay out again with that height, so animating from a small value
                // to a large one grows the view frame by frame.
                layoutParams2.height = animatedValueOf3;
                view3.setLayoutParams(layoutParams2);
                return;
            case 6:
                ImageEffectButtonAdapter.ViewHolder buttonViewHolder = (ImageEffectButtonAdapter.ViewHolder) this.target;
                int animatedValueOf4 = (Integer) AnimatorExtensions.animatedValueOf(animation);
                CardHolder cardHolder = buttonViewHolder.binding;
                ViewGroup.LayoutParams layoutParams3 = cardHolder.contentView.getLayoutParams();
                // Only margin-aware params are changed. Any other params type leaves the card
                // untouched for this frame.
                if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams3;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(animatedValueOf4, animatedValueOf4, animatedValueOf4, animatedValueOf4);
                    cardHolder.contentView.setLayoutParams(marginLayoutParams);
                }
                return;
            case 7:
                ImageEffectAdapter.ImageEffectViewHolder effectViewHolder = (ImageEffectAdapter.ImageEffectViewHolder) this.target;
                int animatedValueOf5 = (Integer) AnimatorExtensions.animatedValueOf(animation);
                VideoModifierItemBinding videoModifierItemBinding = effectViewHolder.binding;
                ViewGroup.LayoutParams layoutParams4 = videoModifierItemBinding.cardView.getLayoutParams();
                if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams4;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(animatedValueOf5, animatedValueOf5, animatedValueOf5, animatedValueOf5);
                    videoModifierItemBinding.cardView.setLayoutParams(marginLayoutParams);
                }
                return;
            case 8:
                TopBarAnimState animState = (TopBarAnimState) this.target;
                float alphaValue = (Float) animation.getAnimatedValue();
                // The overlay's setAlpha takes an int, so the 0..1 fraction is scaled to 0..255.
                // For example, 0.5 gives (int) 127.5 = 127. progress keeps the unscaled fraction.
                animState.overlay.setAlpha((int) (255.0f * alphaValue));
                animState.progress = alphaValue;
                return;
            case 9:
                // Changing the height field alone does not relayout the view, so requestLayout
                // follows. Case 22 does the same with a LinearLayout cast.
                View layout = (LinearLayout) this.target;
                int animatedValueOf6 = (Integer) AnimatorExtensions.animatedValueOf(animation);
                layout.getLayoutParams().height = animatedValueOf6;
                layout.requestLayout();
                return;
            case 10:
                View flashView = (FlashOverlayView) this.target;
                // Logs the value of each frame under a fixed tag before using it as the view's
                // alpha. The animator's value is read separately for the log and for setAlpha.
                AppLogger.debug("ScreenFlashView", "animateToFullOpacity: value = " + ((Float) animation.getAnimatedValue()).floatValue());
                flashView.setAlpha((Float) animation.getAnimatedValue());
                return;
            case 11:
                ((ImageView) this.target).setColorFilter(((Integer) AnimatorExtensions.animatedValueOf(animation)).intValue(), PorterDuff.Mode.SRC_IN);
                return;
            case 12: {
                AgentShineTextView agentShineTextView = (AgentShineTextView) this.target;
                int style = AgentShineTextView.DEFAULT_STYLE;
                // The animated fraction is multiplied by the view's current width to get a pixel
                // offset. For example, 0.25 on a 400-pixel-wide view gives 100. invalidate then
                // redraws the view with that offset.
                agentShineTextView.offset = ((Float) AnimatorUtil.animatedValue(animation)).floatValue() * ((float) agentShineTextView.getWidth());
                agentShineTextView.invalidate();
                return;
            }
            case 13:
                ((FadeView) this.target).applySizeScale(((Float) AnimatorUtil.animatedValue(animation)).floatValue());
                return;
            case 14: {
                DrawableGroupView drawableGroupView = (DrawableGroupView) this.target;
                int style = DrawableGroupView.DEFAULT_STYLE;
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                // Every drawable in the group gets the same raw fraction as both fraction and
                // fractionEnd. It also gets an eased value computed by
                // BezierInterpolator.clampedLerp from that fraction. Each drawable then
                // invalidates itself.
                for (AnimatedDrawable animatedDrawable : (ArrayList<AnimatedDrawable>) drawableGroupView.drawables) {
                    animatedDrawable.fraction = fraction;
                    animatedDrawable.fractionEnd = fraction;
                    animatedDrawable.interpolated = BezierInterpolator.clampedLerp(0.0f, 1.0f, 0.19f, 1.0f, fraction);
                    animatedDrawable.invalidateSelf();
                }
                // After all drawables are updated, one redraw of the whole group is scheduled for
                // the next display frame.
                drawableGroupView.postInvalidateOnAnimation();
                return;
            }
            case 15: {
                // Cases 15 and 16 differ only in the cast. Both set the animated float directly as
                // alpha, so the animator should stay within 0..1.
                FadeOverlayBase fadeOverlay = (FadeOverlayA) this.target;
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                fadeOverlay.overlayView.setAlpha(fraction);
                return;
            }
            case 16: {
                FadeOverlayBase fadeOverlay = (FadeOverlayB) this.target;
                float fraction = ((Float) animation.getAnimatedValue()).floatValue();
                fadeOverlay.overlayView.setAlpha(fraction);
                return;
            }
            case 17: {
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(animation)).intValue();
                ProgressIndicatorHolder progressIndicatorHolder = progressHolder.binding;
                // Dereferences the binding so that a null binding fails here with
                // NullPointerException, before the cast below.
                progressIndicatorHolder.getClass();
                ((LinearProgressIndicator) progressIndicatorHolder.progressView).setProgress(intValue);
                return;
            }
            case 18: {
                GradientRevealOverlay gradientRevealOverlay = (GradientRevealOverlay) this.target;
                int style = GradientRevealOverlay.DEFAULT_STYLE;
                // Stores the animated fraction where the overlay's drawing reads it, then
                // invalidate causes that drawing to run again.
                gradientRevealOverlay.revealProgress = ((Float) AnimatorUtil.animatedValue(animation)).floatValue();
                gradientRevealOverlay.invalidate();
                return;
            }
            case 19: {
                MarginContainer.MarginHolder containerMarginHolder = (MarginContainer.MarginHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(animation)).intValue();
                MarginItemBinding viewHolder = containerMarginHolder.viewHolder;
                ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
                // This is the same checked-cast margin update as case 6, applied to the item view.
                // When the params are not margin-aware, both branches just return.
                ViewGroup.MarginLayoutParams params = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
                if (params != null) {
                    params.setMargins(intValue, intValue, intValue, intValue);
                    viewHolder.itemView.setLayoutParams(params);
                    return;
                }
                return;
            }
            case 20: {
                CardMarginContainer.CardMarginHolder cardMarginHolder = (CardMarginContainer.CardMarginHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(animation)).intValue();
                CardBinding cardBinding = cardMarginHolder.cardHolder;
                // The card view is cast to MaterialCardView both to read its params and to set
                // them back.
                ViewGroup.LayoutParams lp = ((MaterialCardView) cardBinding.cardView).getLayoutParams();
                ViewGroup.MarginLayoutParams params = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
                if (params != null) {
                    params.setMargins(intValue, intValue, intValue, intValue);
                    ((MaterialCardView) cardBinding.cardView).setLayoutParams(params);
                }
                return;
            }
            case 21: {
                LoraViewAdapterDelegate.LoraViewHolder loraViewHolder = (LoraViewAdapterDelegate.LoraViewHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(animation)).intValue();
                LoraItemBinding binding = loraViewHolder.binding;
                ViewGroup.LayoutParams lp = binding.cardView.getLayoutParams();
                ViewGroup.MarginLayoutParams params = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
                if (params != null) {
                    params.setMargins(intValue, intValue, intValue, intValue);
                    binding.cardView.setLayoutParams(params);
                }
                return;
            }
            case 22: {
                LinearLayout linearLayout = (LinearLayout) this.target;
                linearLayout.getLayoutParams().height = ((Integer) AnimatorUtil.animatedValue(animation)).intValue();
                linearLayout.requestLayout();
                return;
            }
            case 23: {
                RoundedCornerLayout roundedCornerLayout = (RoundedCornerLayout) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(animation)).intValue();
                // Builds a new ColorDrawable on every frame from the animated Integer, which is
                // read as an ARGB color, and sets it as the background.
                roundedCornerLayout.setBackground(new ColorDrawable(intValue));
                return;
            }
            // Every kind not listed above, including values over 23, lands here and needs a
            // TopBorderGlowView target.
            default:
                TopBorderGlowView glowView = (TopBorderGlowView) this.target;
                // The animated Float is stored as glowProgress, and invalidate redraws the glow
                // with it.
                glowView.glowProgress = (Float) AnimatorExtensions.animatedValueOf(animation);
                glowView.invalidate();
                return;
        }
    }
}
