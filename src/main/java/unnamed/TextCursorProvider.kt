package unnamed

import android.graphics.Paint
import android.text.TextPaint

// Moves a cursor through the text by whole text runs.
class TextCursorProvider(
    val text: CharSequence,
    val textPaint: TextPaint
) : AbstractRowEncoder(13) {

    /**
     * The whole text is the context and the direction is left-to-right. The offset after from is
     * returned.
     */
    override fun nextCursor(from: Int): Int {
        return textPaint.getTextRunCursor(text, 0, text.length, false, from, Paint.CURSOR_AFTER)
    }

    override fun previousCursor(from: Int): Int {
        return textPaint.getTextRunCursor(text, 0, text.length, false, from, Paint.CURSOR_BEFORE)
    }
}
