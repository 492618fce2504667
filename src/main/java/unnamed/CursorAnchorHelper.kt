/*
 * Reports to the input method the bounds of each text line that the composing region's vertical
 * span covers, by adding them to a CursorAnchorInfo builder.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo

object CursorAnchorHelper {

    fun fillVisibleLineBounds(
        builder: CursorAnchorInfo.Builder,
        textLayout: TextLayout,
        composingBounds: BoundsRect,
    ) {
        if (composingBounds.isEmpty()) return

        val lines = textLayout.lines
        // Keeping the upper bound at least 0 gives coerceIn a valid range even when the layout has
        // no lines; a min above the max would throw.
        val maxIdx = (lines.lineCount - 1).coerceAtLeast(0)

        val startLine = lines.getLineForVertical(composingBounds.top).coerceIn(0, maxIdx)
        val endLine = lines.getLineForVertical(composingBounds.bottom).coerceIn(0, maxIdx)
        // This guards against a top that maps below the bottom. Equal lines still add one line's
        // bounds.
        if (startLine > endLine) return

        for (line in startLine..endLine) {
            builder.addVisibleLineBounds(
                textLayout.getLineLeft(line),
                lines.getLineTop(line).toFloat(),
                textLayout.getLineRight(line),
                lines.getLineBottom(line).toFloat(),
            )
        }
    }
}
