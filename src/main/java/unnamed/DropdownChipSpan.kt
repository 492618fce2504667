/*
 * Replaces a range of text with a rounded chip that shows a label and a trailing down-arrow. When
 * label is null, the covered text is used. getSize and draw repeat the same width sum, so the
 * space reserved on the line matches what is painted. A padding or arrow change made in only one
 * of them makes the chip overlap or leave a gap.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class DropdownChipSpan(
    val backgroundColor: Int,
    val textColor: Int,
    val label: String?
) : ReplacementSpan() {
    /**
     * The paints are kept as fields and reset on each draw call rather than created per draw.
     */
    val backgroundPaint =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    val textPaint = Paint()
    val arrowPaint = Paint()
    val bounds = RectF()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val chipText = label ?: text.subSequence(start, end).toString()
        val textWidth = paint.measureText(chipText)
        val arrowText = " ▾"
        val arrowWidth = paint.measureText(arrowText)
        val horizontalPadding = 16f
        val spacing = 0f
        // Width is padding, then text, then arrow, then padding. For example, text of 40 px and an
        // arrow of 10 px give 16 + 40 + 0 + 10 + 16 = 82 px.
        val totalWidth = horizontalPadding + textWidth + spacing + arrowWidth + horizontalPadding

        bounds.set(x, top.toFloat(), x + totalWidth, bottom.toFloat())
        backgroundPaint.color = backgroundColor
        canvas.drawRoundRect(bounds, 12f, 12f, backgroundPaint)

        // Draw text
        textPaint.set(paint)
        textPaint.color = textColor
        canvas.drawText(chipText, x + horizontalPadding, y.toFloat(), textPaint)

        // Draw arrow
        arrowPaint.set(paint)
        arrowPaint.color = textColor
        arrowPaint.alpha = 179 // 70% opacity for arrow
        canvas.drawText(arrowText, x + horizontalPadding + textWidth + spacing, y.toFloat(), arrowPaint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val chipText = label ?: text.subSequence(start, end).toString()
        val textWidth = paint.measureText(chipText)
        val arrowText = " ▾"
        val arrowWidth = paint.measureText(arrowText)
        val horizontalPadding = 16f
        val spacing = 0f
        val totalWidth = horizontalPadding + textWidth + spacing + arrowWidth + horizontalPadding

        // When metrics are requested, the chip reaches 4 px above the host ascent and 4 px below
        // its descent, so its line is taller than plain text.
        fm?.let {
            val orig = paint.fontMetricsInt
            it.ascent = orig.ascent - 4
            it.descent = orig.descent + 4
            it.top = it.ascent
            it.bottom = it.descent
        }

        return totalWidth.roundToInt()
    }
}
