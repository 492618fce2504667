package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// Applies a letter spacing given in pixels by converting it to ems of the current text size.
public class LetterSpacingSpan2(
    private val letterSpacingPx: Float,
) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        // The text size includes horizontal scaling: 4px at 16px with scale 1 gives 0.25 em.
        val textSize = tp.textSize * tp.textScaleX
        // A zero size leaves the spacing unchanged instead of dividing by zero.
        if (textSize == 0f) return

        tp.letterSpacing = letterSpacingPx / textSize
    }

    /**
     * Measuring matches drawing so the laid-out width fits the drawn text.
     */
    override fun updateMeasureState(tp: TextPaint) {
        val textSize = tp.textSize * tp.textScaleX
        if (textSize == 0f) return

        tp.letterSpacing = letterSpacingPx / textSize
    }
}
