/*
 * A text span that applies a fixed letter spacing, both when measuring and when drawing. It
 * divides that spacing by the scaled text size to get the em units that Paint letter spacing uses.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(
    val letterSpacing: Float
) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) {
        val scaledWidth = paint.textSize * paint.textScaleX
        // With a zero text size or scale, the paint's spacing is left unchanged instead of
        // dividing by zero.
        if (scaledWidth != 0f) {
            paint.letterSpacing = letterSpacing / scaledWidth
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        val scaledWidth = paint.textSize * paint.textScaleX
        if (scaledWidth != 0f) {
            paint.letterSpacing = letterSpacing / scaledWidth
        }
    }
}
