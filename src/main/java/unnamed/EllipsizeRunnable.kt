/*
 * Runnable that truncates textView to maxLines lines, ending the last line with an ellipsis, a gap
 * and a clickable, coloured suffix. Lines are measured with the view's own paint at its current
 * content width. It changes nothing when that width is not yet known or when the text already
 * fits.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

class EllipsizeRunnable(
    val view: View,
    val textView: TextView,
    val text: String,
    val maxLines: Int,
    val suffix: String,
    val onClickListener: () -> Unit,
    val suffixColor: Int
) : Runnable {

    override fun run() {
        val desiredWidth = textView.width -
                textView.compoundPaddingStart -
                textView.compoundPaddingEnd
        // Before layout the width is 0, so the run ends without touching the text.
        if (desiredWidth <= 0) return

        val staticLayout = StaticLayout.Builder
            .obtain(text, 0, text.length, textView.paint, desiredWidth)
            .build()

        if (staticLayout.lineCount <= maxLines) return

        // Offsets of the last line that may be shown.
        val lineStart = staticLayout.getLineStart(maxLines - 1)
        val lineEnd   = staticLayout.getLineEnd(maxLines - 1)

        val maxTextWidth = desiredWidth.toFloat()
        val ellipsisWidth = textView.paint.measureText(ELLIPSIS)
        val suffixWidth = textView.paint.measureText(suffix)

        var trimmedLineEnd = lineEnd
        // Drops one character at a time from the end of that line until the trimmed text, the
        // ellipsis and the suffix fit. With width 300, ellipsis 10 and suffix 60, the trimmed text
        // must measure at most 230. The loop also stops at lineStart.
        while (trimmedLineEnd > lineStart &&
            textView.paint.measureText(
                text.substring(lineStart, trimmedLineEnd).trimEnd()
            ) + ellipsisWidth + suffixWidth > maxTextWidth
        ) {
            trimmedLineEnd--
        }

        val preText = text.substring(lineStart, trimmedLineEnd).trimEnd()
        // Width still free on the last line after the text, ellipsis and suffix; it sizes the gap.
        val remainingWidth = maxTextWidth -
                textView.paint.measureText(preText) -
                ellipsisWidth - suffixWidth

        // Fills the rest of the last line so the suffix ends at the right edge
        val gapSpan = SpurGapSpan(remainingWidth.toInt())

        val suffixSpannable = SpannableStringBuilder(ELLIPSIS)
            .append(ZERO_WIDTH_SPACE, gapSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(
                SpannableString(suffix).apply {
                    setSpan(
                        ClickableSpanImpl(suffixColor, onClickListener),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )

        // Keeps all earlier lines in full and cuts only the last shown line.
        val finalText = SpannableStringBuilder(text.substring(0, trimmedLineEnd).trimEnd())
            .append(suffixSpannable)

        textView.apply {
            text = finalText
            // LinkMovementMethod is needed for the ClickableSpan on the suffix to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val ELLIPSIS = "\u2026"
        private const val ZERO_WIDTH_SPACE = "\u200B"
    }
}
