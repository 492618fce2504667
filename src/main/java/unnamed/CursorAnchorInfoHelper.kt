package unnamed

import android.view.inputmethod.CursorAnchorInfo

/**
 * Helper for using [android.view.inputmethod.CursorAnchorInfo].
 */
object CursorAnchorInfoHelper {

    /**
     * For all lines that are currently visible (inside the bounds of [wm])
     * add their left, top, right and bottom bounds to [builder].
     */
    fun addVisibleLines(builder: CursorAnchorInfo.Builder, layout: HistogramCollector, wm: AudioStream) {
        // An empty wm adds no line bounds.
        if (wm.isEmpty()) return // Zero-size
        val layoutContent = layout.paragraphs
        val lineCount = layoutContent.lineCount

        // Bound the lines that are visible inside the wm.
        val maxValidLineIndex = if (lineCount - 1 >= 0) lineCount - 1 else 0
        // Positions outside the text clamp to the first or last line.
        val firstLineIndex = MathUtils2.coerceIn(layoutContent.getLineForVerticalPosition(wm.top), 0, maxValidLineIndex)
        val lastLineIndex = MathUtils2.coerceIn(layoutContent.getLineForVerticalPosition(wm.bottom), 0, maxValidLineIndex)

        var visibleLineIndex = firstLineIndex
        // Inclusive range, so a wm inside a single line still adds that line.
        while (visibleLineIndex <= lastLineIndex) {
            builder.addVisibleLineBounds(
                layout.getLineLeft(visibleLineIndex),
                layoutContent.getLineTop(visibleLineIndex),
                layout.getLineRight(visibleLineIndex),
                layoutContent.getLineBottom(visibleLineIndex)
            )
            visibleLineIndex++
        }
    }
}
