package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.daltarel.freepik.R;

/**
 * It's a class that handles the clear text end icon.
 *
 * <p>It's from the {@link EndIconDelegate}.
 */
public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /** The EditText the end icon clears. */
    public EditText editText;
    /** Plays the show animations together. */
    public AnimatorSet animatorSet;
    /** Fades the end icon out. */
    public ValueAnimator hideAnimator;
    /** Listener for the end icon clicks. */
    public final View.OnClickListener clickListener = view -> {
        EditText editText = this.editText;
        if (editText == null) return;
        Editable text = editText.getText();
        // Focus moves to the text field only when the clicked icon itself held focus.
        if (view.hasFocus()) {
            this.editText.requestFocus();
        }
        if (text != null) {
            text.clear();
        }
        // Runs after clearing so the icon reflects the now empty text.
        this.updateIconVisibility();
    };
    /** The delegate that is used to handle the focus change events. */
    public final FocusListener focusChangeListener = new FocusListener(this, (byte) 0);
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;

    public ClearTextEndIconDelegate(com.google.android.material.textfield.a textFieldView) {
        super(textFieldView);
        this.showDuration =
                ThemeUtils.getIntFromTheme(
                        textFieldView.getContext(),
                        R.attr.motionDurationShort3,
                        100);
        this.hideDuration =
                ThemeUtils.getIntFromTheme(
                        textFieldView.getContext(),
                        R.attr.motionDurationShort3,
                        150);
        this.linearInterpolator =
                InterpolatorResolver.resolve(
                        textFieldView.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        MotionUtils.linearInterpolator);
        this.emphasizedInterpolator =
                InterpolatorResolver.resolve(
                        textFieldView.getContext(),
                        R.attr.motionEasingEmphasizedInterpolator,
                        MotionUtils.fastOutLinearInInterpolator);
    }

    /**
     * Animates the end icon to the state it should have, unless a suffix text is set.
     */
    @Override
    public final void refreshIconVisibility() {
        // Nothing happens while endLayout.p is set.
        if (endLayout.p == null) {
            this.animateToState(this.shouldShowEndIcon());
        }
    }

    /**
     * Returns the content description of the clear text end icon.
     */
    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    /**
     * Returns the drawable resource of the clear text end icon.
     */
    @Override
    public final int getIconRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    /**
     * Returns the focus change listener for the EditText.
     */
    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        // The same listener instance is returned for the EditText and for the icon, so a focus
        // change on either view reaches one handler.
        return this.focusChangeListener;
    }

    /**
     * Returns the click listener of the end icon.
     */
    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    /**
     * Returns the focus change listener for the end icon.
     */
    @Override
    public final View.OnFocusChangeListener getOnEndIconChangedFocusChangeListener() {
        return this.focusChangeListener;
    }

    /** Called when the EditText is attached to the TextFieldView. */
    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Sets visibility directly, without an animation, when the EditText is attached.
        textInputLayout.setEndIconVisible(this.shouldShowEndIcon());
    }

    @Override
    public final void onEndIconChanged(boolean shouldShowEndIcon) {
        // Animates only when endLayout.p is non-null, the reverse of the check in
        // refreshIconVisibility.
        if (endLayout.p == null) {
            return;
        }
        this.animateToState(shouldShowEndIcon);
    }

    /**
     * It creates two animators, one for showing the end icon, and one for hiding it.
     */
    @Override
    public final void setUp() {
        // Create a ValueAnimator that animates between 0.8F and 1.0F.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
        scaleAnimator.setInterpolator(this.emphasizedInterpolator);
        // The scale uses hideDuration while both fades use showDuration, so the show set ends when
        // the longer of the two finishes.
        scaleAnimator.setDuration((long) this.hideDuration);
        scaleAnimator.addUpdateListener(animation -> {
            // Expects Float values and scales the icon uniformly on both axes.
            float floatValue = (Float) animation.getAnimatedValue();
            View view2 = this.iconView;
            view2.setScaleX(floatValue);
            view2.setScaleY(floatValue);
        });
        // Create a ValueAnimator that animates from 0 to 1.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        alphaAnimator.setInterpolator(this.linearInterpolator);
        alphaAnimator.setDuration((long) this.showDuration);
        alphaAnimator.addUpdateListener(new AnimatorUpdateHandler2(this, (byte) 3));
        this.animatorSet = new AnimatorSet();
        // Playing the scale animator and the alpha animator at the same time.
        this.animatorSet.playTogether(scaleAnimator, alphaAnimator);
        this.animatorSet.addListener(new ShowAnimatorListener(this, (byte) 1));
        // Create a ValueAnimator that animates from 1 to 0 with a linear interpolator.
        alphaAnimator =
                ValueAnimator.ofFloat(1.0F, 0.0F);
        alphaAnimator.setInterpolator(this.linearInterpolator);
        alphaAnimator.setDuration((long) this.showDuration);
        alphaAnimator.addUpdateListener(new AnimatorUpdateHandler2(this, (byte) 3));
        // animateToState relies on these fields, so setUp must run before it. Otherwise
        // animatorSet is null and the call throws NullPointerException.
        this.hideAnimator = alphaAnimator;
        // Adding a listener to the hideAnimator.
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                endLayout.i(false);
            }
        });
    }

    /** Hook for end icon configuration. */
    @Override
    public final void afterEndIconSet() {
        // Posting a runnable to the EditText.
        View v = this.editText;
        if (v != null) {
            // Runs after the current message on the EditText's queue. It is skipped before an
            // EditText has been attached.
            v.post(new DeferredRunnable(this, (byte) 20));
        }
    }

    /**
     * Shows or hides the end icon with an animation, skipping it when the icon already has the
     * requested visibility.
     *
     * @param isEndIconView True if the end icon should be shown
     */
    public final void animateToState(boolean isEndIconView) {
        // When endLayout.d() already equals the requested state, the animation is started and then
        // ended at once. It jumps to its final values and still fires its listeners.
        boolean endIconVisible = endLayout.d() == isEndIconView;
        // A show request while the show set is running is ignored. A hide request always restarts
        // the hide animator.
        if (isEndIconView && !this.animatorSet.isRunning()) {
            this.hideAnimator.cancel();
            this.animatorSet.start();
            if (endIconVisible) {
                this.animatorSet.end();
            }
        } else if (!isEndIconView) {
            this.animatorSet.cancel();
            this.hideAnimator.start();
            if (endIconVisible) {
                this.hideAnimator.end();
            }
        }
    }

    /**
     * The end icon is shown when the EditText or the icon is focused and there is text or a suffix
     * text.
     *
     * @return A boolean value.
     */
    public final boolean shouldShowEndIcon() {
        if (this.editText == null) {
            // Always false until an EditText has been attached.
            return false;
        }
        // Focus on the icon itself counts, so moving focus from the text to the icon keeps the
        // icon shown.
        final boolean hasFocus = this.editText.hasFocus()
                || this.endIconView.hasFocus();
        final boolean hasNonEmptyText = this.editText.getText().length() > 0;
        final boolean hasSuffixText = endLayout.p != null;
        // For example, focused with "a" shows the icon. Focused with empty text and endLayout.p
        // null hides it, and unfocused with text hides it.
        return hasFocus && (hasNonEmptyText || hasSuffixText);
    }
}
