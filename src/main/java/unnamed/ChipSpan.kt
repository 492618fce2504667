/*
 * Replaces a text range with a rounded chip styled by ChipIcons, showing an optional icon scaled
 * to the style height and then the text. The chip width is computed once, lazily, from padding,
 * icon width, gap and measured text. getSize reports that width plus horizontal padding on both
 * sides. draw centers the chip vertically on the midpoint of the host text's glyphs.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draws a rounded chip in place of a text range:
 * “[optional leading icon] [text]”
 */
class ChipSpan(
    val text: String,
    var icon: Drawable?,
    val style: ChipIcons
) : ReplacementSpan() {

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@ChipSpan.style.textSize
        typeface = this@ChipSpan.style.typeface
        color = this@ChipSpan.style.textColor
    }

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@ChipSpan.style.backgroundColor
    }

    @Suppress("MagicNumber", "ReturnCount")
    val iconWidth: Int = run {
        val baseSize = style.height

        val drawable = icon ?: return@run 0

        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight

        if (w <= 0 || h <= 0) return@run baseSize

        (baseSize.toFloat() * w / h).roundToInt()
    }

    val displayText: CharSequence by lazy { text }
    /**
     * contentStart is added on both sides, and iconGap is added even when there is no icon. The
     * result is never narrower than the chip height, so short text still yields a round pill.
     */
    val totalWidth: Lazy<Int> = lazy {
        val fm = textPaint.fontMetrics
        val textHeight = -fm.ascent + fm.descent
        val baseHeight = max(textHeight + style.verticalPadding * 2, style.height.toFloat())
        val textWidth = textPaint.measureText(displayText, 0, displayText.length)

        val contentWidth = style.contentStart + iconWidth + style.iconGap + textWidth
        val chipWidth = contentWidth + style.contentStart
        max(baseHeight, chipWidth).roundToInt()
    }

    override fun getSize(
        paint: Paint,
        charSequence: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // fmi is left untouched, so the line height comes from the host text, not from the chip.
        return ((totalWidth.value + style.horizontalPadding * 2)).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val metrics = paint.fontMetrics
        // y is the host baseline and ascent is negative, so this is the glyph midpoint. For
        // example, ascent -20 and descent 5 give y - 7.5.
        val baseline = y + (metrics.ascent + metrics.descent) / 2f

        val fm = textPaint.fontMetrics
        val textHeight = -fm.ascent + fm.descent

        val verticalPadding = style.verticalPadding
        val iconHeight = style.height
        // Same height rule as totalWidth uses, so the chip's height and width agree.
        val chipHeight = max(verticalPadding * 2f + textHeight, iconHeight.toFloat())
        val left = x + style.horizontalPadding
        val chipTop = baseline - chipHeight / 2f
        val chipRadius = chipHeight / 2f
        val chipRect = RectF(left, chipTop, left + totalWidth.value, baseline + chipHeight / 2f)

        canvas.drawRoundRect(chipRect, chipRadius, chipRadius, backgroundPaint)

        var cursorX = left + style.contentStart

        icon?.let {
            val iconTop = (baseline - iconHeight / 2f).roundToInt()
            val iconBottom = iconTop + iconHeight
            it.setBounds(
                cursorX.roundToInt(),
                iconTop,
                cursorX.roundToInt() + iconWidth,
                iconBottom
            )
            it.draw(canvas)
            // Moves the text start past the icon and the gap.
            cursorX += iconWidth + style.iconGap
        }

        // Shifts the chip's own baseline so its glyphs are centered on the same midpoint.
        val textBaseline = baseline - (fm.ascent + fm.descent) / 2f

        canvas.drawText(
            displayText,
            0,
            displayText.length,
            cursorX,
            textBaseline,
            textPaint
        )
    }
}
