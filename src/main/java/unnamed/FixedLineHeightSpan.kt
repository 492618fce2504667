/*
 * Forces every line the span covers to one fixed height by rewriting the font metrics. The target
 * is rounded up and split between ascent and descent in the font's own proportion.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class FixedLineHeightSpan(val lineHeight: Float) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        baseLineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val leading = fm.descent - fm.ascent
        // Zero or inverted metrics would divide by zero, so they are left as they are.
        if (leading <= 0) return
        // Scale the descent so the line spans exactly the rounded-up target height
        val newLineHeight = ceil(lineHeight).toInt()
        val scale = newLineHeight * 1.0f / leading
        fm.apply {
            descent = ceil(descent.toDouble() * scale).toInt()
            // Example: ascent -40, descent 10, lineHeight 59.2 gives height 60, scale 1.2, descent
            // 12 and ascent -48.
            ascent = descent - newLineHeight
        }
    }
}
