/*
 * Measures the pixel bounds of a text range, splitting it at metric-affecting span boundaries so
 * each piece is measured with the paint those spans produce; without such spans one getTextBounds
 * call on the caller's paint suffices.
 */
package unnamed

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

object TextBoundsMeasurer {
    fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
        // Searching from start - 1 returns end only when no MetricAffectingSpan boundary falls at
        // start or inside the range, so the split path runs only when styling can change metrics.
        if (text is Spanned &&
            text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end
        ) {
            val bounds = Rect()
            val tmpBounds = Rect()
            val nestedMeasurePaint = TextPaint()

            var tmpStart = start
            while (tmpStart < end) {
                val tmpEnd = text.nextSpanTransition(tmpStart, end, MetricAffectingSpan::class.java)
                val spans = text.getSpans(
                    tmpStart,
                    tmpEnd,
                    MetricAffectingSpan::class.java
                )

                // Save current paint to a temporary paint.
                nestedMeasurePaint.set(paint)

                // Each piece restarts from the caller's paint, so one piece's span changes never
                // carry into the next.
                for (span in spans) {
                    // Skip empty spans.
                    if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                        span.updateMeasureState(nestedMeasurePaint)
                    }
                }

                // From Q getTextBounds accepts a CharSequence; older levels need a String copy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    nestedMeasurePaint.getTextBounds(text, tmpStart, tmpEnd, tmpBounds)
                } else {
                    nestedMeasurePaint.getTextBounds(text.toString(), tmpStart, tmpEnd, tmpBounds)
                }

                // Union sub-range's measurement to whole span's measured rectangle.
                bounds.right += tmpBounds.width()

                // Update vertical extents by union.
                bounds.top = minOf(bounds.top, tmpBounds.top)
                bounds.bottom = maxOf(bounds.bottom, tmpBounds.bottom)

                tmpStart = tmpEnd
            }
            // bounds starts at all zeros, so left stays 0 and right is the summed widths, e.g.
            // pieces 30 and 20 px wide give right 50; top and bottom also start at 0, so the
            // result always includes the baseline.
            return bounds
        }

        val bounds = Rect()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.getTextBounds(text, start, end, bounds)
        } else {
            paint.getTextBounds(text.toString(), start, end, bounds)
        }

        return bounds
    }
}
