package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws the chip that leads the prompt (the chosen use case): an optional icon and a label on a
 * rounded background, in place of the one placeholder character. Sizes are in pixels; the label is
 * ellipsized so the chip never gets wider than [maxWidth].
 */
class LeadingChipSpan(
    val label: String,
    val icon: Drawable?,
    val backgroundColor: Int,
    val cornerRadius: Float,
    val paddingStart: Float,
    val iconGap: Float,
    val paddingEnd: Float,
    val density: Float,
    val marginEnd: Float,
    val maxWidth: Float,
) : ReplacementSpan() {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bounds = RectF()

    private fun iconSize(paint: Paint) = if (icon == null) 0f else paint.textSize

    private fun fittedLabel(paint: Paint): CharSequence {
        val fixed = paddingStart + paddingEnd + iconSize(paint) + (if (icon == null) 0f else iconGap)
        return TextUtils.ellipsize(label, TextPaint(paint), (maxWidth - fixed).coerceAtLeast(0f), TextUtils.TruncateAt.END)
    }

    private fun chipWidth(paint: Paint): Float {
        val iconPart = if (icon == null) 0f else iconSize(paint) + iconGap
        return paddingStart + iconPart + paint.measureText(fittedLabel(paint).toString()) + paddingEnd
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (chipWidth(paint) + marginEnd).roundToInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        bounds.set(x, top.toFloat(), x + chipWidth(paint), bottom.toFloat())
        backgroundPaint.color = backgroundColor
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        var textX = x + paddingStart
        icon?.let {
            val size = iconSize(paint)
            val iconTop = (top + bottom - size) / 2f
            it.setBounds(textX.roundToInt(), iconTop.roundToInt(), (textX + size).roundToInt(), (iconTop + size).roundToInt())
            it.draw(canvas)
            textX += size + iconGap
        }
        canvas.drawText(fittedLabel(paint).toString(), textX, y.toFloat(), paint)
    }
}
