/*
 * Android LineHeightSpan that sets each line of its text to a target height. The extra or missing
 * space is split above and below by topRatio, or by the font's own ascent share when topRatio is
 * -1. The first chooseHeight call computes ascent and descent values from that line's font metrics
 * and stores them in the public fields, and later calls reuse them. The first and last lines may
 * keep the font's own top or bottom when alignTop or alignBottom is set, and mode chooses how a
 * line shorter than its font is handled.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ProportionalLineHeightSpan
constructor(
    @JvmField val lineHeight: Float,
    @JvmField val spanEnd: Int,
    @JvmField val alignTop: Boolean,
    @JvmField val alignBottom: Boolean,
    @JvmField val topRatio: Float,
    @JvmField val mode: Int,
) : LineHeightSpan {
    @JvmField var ascentAdjust = 0
    @JvmField var descentAdjust = 0
    @JvmField var fixedTop = Int.MIN_VALUE
    @JvmField var fixedAscent = Int.MIN_VALUE
    @JvmField var fixedDescent = Int.MIN_VALUE
    @JvmField var fixedBottom = Int.MIN_VALUE

    init {
        if (!(topRatio in 0f..1f || topRatio == -1f)) {
            throw IllegalStateException("topRatio should be in [0..1] range or -1")
        }
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanStartV: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val fontHeight = fm.descent - fm.ascent
        if (fontHeight <= 0) return

        val firstLine = start == 0
        val lastLine = end == spanEnd
        // A single-line span that is aligned at both ends keeps its font metrics unchanged, except
        // in mode 2.
        if (firstLine && lastLine && alignTop && alignBottom && mode != 2) return

        // This block runs only on the first call and uses that line's metrics; every later line
        // gets the same values even if its font differs.
        if (fixedTop == Int.MIN_VALUE) {
            val lineHeightInt = ceil(lineHeight).toInt()
            val diff = lineHeightInt - fontHeight

            // In mode 1 a line never shrinks: when the target height is not above the font height,
            // the font's own metrics are kept.
            if (mode == 1 && diff <= 0) {
                fixedAscent = fm.ascent
                fixedDescent = fm.descent
                fixedTop = fixedAscent
                fixedBottom = fixedDescent
                ascentAdjust = 0
                descentAdjust = 0
            } else {
                val realTopRatio = when {
                    // For example, ascent -8 and descent 2 give a top share of 0.8.
                    topRatio == -1f -> abs(fm.ascent.toFloat()) / (fm.descent - fm.ascent)
                    else -> topRatio
                }
                val bttomRatio = 1f - realTopRatio

                // a shrinking line moves the descent by the top share, a growing one by the bottom share
                val descentOffset = when {
                    diff <= 0 -> ceil(diff * realTopRatio).toInt()
                    else -> ceil(bttomRatio * diff).toInt()
                }

                // Example: ascent -8, descent 2, lineHeight 14 and topRatio 0.5 give diff 4 and an
                // offset of 2, so fixedDescent is 4 and fixedAscent is -10, a height of 14.
                fixedDescent = fm.descent + descentOffset
                fixedAscent = fixedDescent - lineHeightInt

                when {
                    mode != 0 && diff < 0 ->
                        when (mode) {
                            2 -> {
                                // On a shrinking line, an aligned end takes the tighter of the
                                // font and fixed values, and an unaligned end takes the looser
                                // one.
                                fixedTop = if (alignTop) max(fm.ascent, fixedAscent) else min(fm.ascent, fixedAscent)
                                fixedBottom = if (alignBottom) min(fm.descent, fixedDescent) else max(fm.descent, fixedDescent)
                                ascentAdjust = 0
                                descentAdjust = 0
                            }
                        }
                    else -> {
                        val topSpanOffset = if (alignTop) fm.ascent else fixedAscent
                        val bottomSpanOffset = if (alignBottom) fm.descent else fixedDescent
                        fixedTop = topSpanOffset
                        fixedBottom = bottomSpanOffset
                        // The adjust values record how far the outer top and bottom moved past the
                        // font's ascent and descent.
                        ascentAdjust = fm.ascent - fixedTop
                        descentAdjust = fixedBottom - fm.descent
                    }
                }
            }
        }

        // Only the line starting at text offset 0 gets fixedTop, and only the line ending at
        // spanEnd gets fixedBottom; every other line uses the fixed ascent and descent.
        fm.ascent = if (firstLine) fixedTop else fixedAscent
        fm.descent = if (lastLine) fixedBottom else fixedDescent
    }
}
