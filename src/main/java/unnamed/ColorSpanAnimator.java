/*
 * Fades a colored run of text by recoloring it on each animation frame and pushing the updated
 * text back into the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public final class ColorSpanAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SpannableString text;
    public final int startColor;
    public final int spanStart;
    public final SpannableStringBuilder builder;
    public final TextView view;

    public ColorSpanAnimator(SpannableString text, int startColor, int spanStart, SpannableStringBuilder builder, TextView view) {
        this.text = text;
        this.startColor = startColor;
        this.spanStart = spanStart;
        this.builder = builder;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Replaces the alpha of startColor with the animator's Integer value, which ColorUtils
        // requires to be 0–255: 0xFFFF0000 with 128 gives 0x80FF0000.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(androidx.core.graphics.ColorUtils.setAlphaComponent(this.startColor, (Integer) valueAnimator.getAnimatedValue()));
        SpannableString spannableString = this.text;
        // The span runs from spanStart to the builder's length, which is read again on each frame.
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not colored.
        spannableString.setSpan(foregroundColorSpan, this.spanStart, this.builder.length(), 33);
        this.view.setText(spannableString);
    }
}
