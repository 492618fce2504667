/*
 * A single handler class whose kind byte picks which of five UI updates it applies to a
 * VideoModifierFragment for each incoming value. Each branch returns UnitValue.INSTANCE. Kinds 0
 * and 3 switch controls between full opacity and 0.4 alpha, 1 refreshes the cost display, 2 shows
 * or hides the duration text, and any other kind toggles the highlighted action text. The value
 * must be a Boolean, a VideoModifierCost or a nullable Double to match its kind, and the
 * fragment's binding must be non-null, or the getClass checks throw.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ModifierToggleAction implements ValueHandler {
    public final byte kind;
    public final VideoModifierFragment owner;

    public ModifierToggleAction(VideoModifierFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // 0.4 is the dimmed alpha shared by kinds 0 and 3; the enabled state uses 1.0.
        float alpha = 0.4f;
        VideoModifierFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                // True keeps both views at 0.4 and false raises them to 1.0. A null value throws
                // when unboxed.
                boolean disabled = (Boolean) obj;
                if (!disabled) alpha = 1.0f;
                ChatViewBinding chatViewBinding = fragment.binding;
                chatViewBinding.getClass();
                chatViewBinding.actionButton.setAlpha(alpha);
                ChatViewBinding chatViewBinding2 = fragment.binding;
                chatViewBinding2.getClass();
                chatViewBinding2.actionLabel.setAlpha(alpha);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The cost value itself is unused; its arrival only triggers recomputing
                // visibility and label from the fragment's own state.
                VideoModifierCost ignored = (VideoModifierCost) obj;
                fragment.updateCostVisibility();
                fragment.updateCostLabel();
                return UnitValue.INSTANCE;
            }
            case 2: {
                Double duration = (Double) obj;
                ChatViewBinding chatViewBinding3 = fragment.binding;
                // A null duration hides the text with GONE so it takes no layout space. Otherwise
                // the formatted duration fills the video_modifier_duration_value string.
                if (duration != null) {
                    chatViewBinding3.getClass();
                    chatViewBinding3.durationText.setText(fragment.getString(com.daltarel.freepik.R.string.video_modifier_duration_value,
                            VideoModifierFragment.formatDuration(duration.doubleValue())));
                    ChatViewBinding chatViewBinding4 = fragment.binding;
                    chatViewBinding4.getClass();
                    chatViewBinding4.durationText.setVisibility(View.VISIBLE);
                } else {
                    chatViewBinding3.getClass();
                    chatViewBinding3.durationText.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                boolean showCredit = (Boolean) obj;
                ChatViewBinding chatViewBinding5 = fragment.binding;
                chatViewBinding5.getClass();
                // Animates the credit badge to alpha 1.0 when shown or 0.4 otherwise, over 120 ms.
                // ToggleRunnable with kind 3 runs as the animation starts and PreCacheRunnable
                // after it ends, both receiving showCredit and the fragment.
                ViewPropertyAnimator animate = chatViewBinding5.creditBadge.animate();
                float alpha2 = showCredit ? 1.0f : alpha;
                ViewPropertyAnimator duration2 = animate.alpha(alpha2).setDuration(120L);
                AccelerateInterpolator2 accelerateInterpolator = new AccelerateInterpolator2();
                ViewPropertyAnimator interpolator = duration2.setInterpolator(accelerateInterpolator);
                ToggleRunnable startRunnable = new ToggleRunnable(showCredit, fragment, (byte) 3);
                ViewPropertyAnimator action = interpolator.withStartAction(startRunnable);
                PreCacheRunnable preCacheRunnable = new PreCacheRunnable(showCredit, fragment);
                action.withEndAction(preCacheRunnable).start();
                return UnitValue.INSTANCE;
            }
            // Handles kind 4 and any other value not matched above.
            default: {
                boolean hasValues = (Boolean) obj;
                ChatViewBinding chatViewBinding6 = fragment.binding;
                if (hasValues) {
                    chatViewBinding6.getClass();
                    chatViewBinding6.highlightedActionText.setVisibility(View.VISIBLE);
                } else {
                    chatViewBinding6.getClass();
                    chatViewBinding6.highlightedActionText.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
