package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.daltarel.freepik.features.agent.presentation.ui.AgentShineTextView;
import com.daltarel.freepik.features.host.presentation.ui.GradientRevealOverlay;
import com.daltarel.freepik.features.lora.presentation.ui.adapter.LoraViewAdapterDelegate;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

/**
 * Routes each animator frame to one of several views, chosen by type. The target must be the class
 * that the chosen case casts to, otherwise the first frame throws ClassCastException.
 */
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final Object target;

    /**
     * Always uses type 11 (background color). The source argument is not stored.
     */
    public AnimationUpdateHandler(RoundedCornerLayout target, BackgroundColorSource source) {
        this.type = 11;
        this.target = target;
    }

    /**
     * b selects the case. Any value other than 0..11 falls into the default branch, which expects
     * a TopBorderGlowView.
     */
    public AnimationUpdateHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                AgentShineTextView agentShineTextView = (AgentShineTextView) this.target;
                int style = AgentShineTextView.DEFAULT_STYLE;
                // The animated fraction is scaled by the current width. For example, 0.25 on a 400
                // px view gives an offset of 100.
                agentShineTextView.offset = ((Float) AnimatorUtil.animatedValue(valueAnimator)).floatValue() * ((float) agentShineTextView.getWidth());
                agentShineTextView.invalidate();
                return;
            }
            case 1:
                ((FadeView) this.target).applySizeScale(((Float) AnimatorUtil.animatedValue(valueAnimator)).floatValue());
                return;
            case 2: {
                DrawableGroupView drawableGroupView = (DrawableGroupView) this.target;
                int style = DrawableGroupView.DEFAULT_STYLE;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Every drawable receives the same fraction. The group is invalidated once after
                // the loop rather than once per drawable.
                for (AnimatedDrawable animatedDrawable : (ArrayList<AnimatedDrawable>) drawableGroupView.drawables) {
                    animatedDrawable.fraction = floatValue;
                    animatedDrawable.fractionEnd = floatValue;
                    animatedDrawable.interpolated = BezierInterpolator.clampedLerp(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
                    animatedDrawable.invalidateSelf();
                }
                drawableGroupView.postInvalidateOnAnimation();
                return;
            }
            case 3: {
                // Cases 3 and 4 differ only in the cast. Both set the animated float directly as
                // alpha, so the animator should stay within 0..1.
                FadeOverlayBase fadeOverlay = (FadeOverlayA) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeOverlay.overlayView.setAlpha(floatValue);
                return;
            }
            case 4: {
                FadeOverlayBase fadeOverlay = (FadeOverlayB) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeOverlay.overlayView.setAlpha(floatValue);
                return;
            }
            case 5: {
                ProgressHolder progressHolder = (ProgressHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(valueAnimator)).intValue();
                ProgressIndicatorHolder progressIndicatorHolder = progressHolder.binding;
                // getClass() makes a null binding fail here with NullPointerException.
                progressIndicatorHolder.getClass();
                ((LinearProgressIndicator) progressIndicatorHolder.progressView).setProgress(intValue);
                return;
            }
            case 6: {
                GradientRevealOverlay gradientRevealOverlay = (GradientRevealOverlay) this.target;
                int style = GradientRevealOverlay.DEFAULT_STYLE;
                gradientRevealOverlay.revealProgress = ((Float) AnimatorUtil.animatedValue(valueAnimator)).floatValue();
                gradientRevealOverlay.invalidate();
                return;
            }
            case 7: {
                MarginContainer.MarginHolder marginHolder = (MarginContainer.MarginHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(valueAnimator)).intValue();
                MarginItemBinding viewHolder = marginHolder.viewHolder;
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                // Margins change only when the params are MarginLayoutParams; otherwise the frame
                // is ignored. All four sides get the same value. setLayoutParams is called so the
                // new margins are laid out.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(intValue, intValue, intValue, intValue);
                    viewHolder.itemView.setLayoutParams(marginLayoutParams);
                    return;
                }
                return;
            }
            case 8: {
                CardMarginContainer.CardMarginHolder cardMarginHolder = (CardMarginContainer.CardMarginHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(valueAnimator)).intValue();
                CardBinding cardHolder = cardMarginHolder.cardHolder;
                ViewGroup.LayoutParams layoutParams = ((MaterialCardView) cardHolder.cardView).getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(intValue, intValue, intValue, intValue);
                    ((MaterialCardView) cardHolder.cardView).setLayoutParams(marginLayoutParams);
                }
                return;
            }
            case 9: {
                LoraViewAdapterDelegate.LoraViewHolder loraViewHolder = (LoraViewAdapterDelegate.LoraViewHolder) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(valueAnimator)).intValue();
                LoraItemBinding binding = loraViewHolder.binding;
                ViewGroup.LayoutParams layoutParams = binding.cardView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(intValue, intValue, intValue, intValue);
                    binding.cardView.setLayoutParams(marginLayoutParams);
                }
                return;
            }
            case 10: {
                LinearLayout linearLayout = (LinearLayout) this.target;
                // Changing the params object alone does not trigger a new layout, so requestLayout
                // must follow.
                linearLayout.getLayoutParams().height = ((Integer) AnimatorUtil.animatedValue(valueAnimator)).intValue();
                linearLayout.requestLayout();
                return;
            }
            case 11: {
                RoundedCornerLayout roundedCornerLayout = (RoundedCornerLayout) this.target;
                int intValue = ((Integer) AnimatorUtil.animatedValue(valueAnimator)).intValue();
                // The animated int is used as a color, and a new ColorDrawable is created on every
                // frame.
                roundedCornerLayout.setBackground(new ColorDrawable(intValue));
                return;
            }
            default: {
                TopBorderGlowView topBorderGlowView = (TopBorderGlowView) this.target;
                int style = TopBorderGlowView.TYPE_IMAGE;
                topBorderGlowView.progress = ((Float) AnimatorUtil.animatedValue(valueAnimator)).floatValue();
                topBorderGlowView.invalidate();
                return;
            }
        }
    }
}
