/*
 * Slants covered text by adding skewX to the paint's existing skew in both the draw and measure
 * passes, so nested spans add up.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SkewXSpan(private val skewX: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.textSkewX = tp.textSkewX + skewX
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.textSkewX = tp.textSkewX + skewX
    }
}
