/*
 * Computes caret x-positions in an Android Layout, handling offsets at line edges where
 * bidirectional text makes the visual side ambiguous. Construction splits the text into paragraphs
 * that end just after each newline. A java.text.Bidi is built lazily for each paragraph and
 * cached, with a scratch char buffer reused between builds. getCursorHorizontal uses the layout's
 * own horizontal positions except for upstream offsets at an inner line boundary. For those it
 * reorders the line's runs visually and takes the line edge or the position of a neighbouring run.
 */
package unnamed

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

class BidiLineHelper(val layout: Layout) {
    /**
     * Exclusive end of each paragraph, newline included; "ab\ncd" gives [3, 5], and empty text
     * gives [0].
     */
    val paragraphEnds: ArrayList<Int>
    /**
     * A null entry means no reordering is needed, and it is meaningful only once the matching
     * paragraphBidiComputed flag is set.
     */
    val paragraphBidis: ArrayList<Bidi?>
    
    var charBuffer: CharArray? = null
    
    /**
     * Separate flags are needed because null is also a valid cached result.
     */
    val paragraphBidiComputed: BooleanArray
    
    
    init {
        val arr = ArrayList<Int>()
        var paraEnd = 0
        do {
            // indexOf returns -1 when no newline is left, so paraEnd becomes 0 and the check below
            // maps it to the text length.
            paraEnd = layout.getText().indexOf('\n', paraEnd) + 1
            if (paraEnd <= 0) {
                paraEnd = layout.getText().length
            }
            arr.add(paraEnd)
        } while (paraEnd < layout.getText().length)
        paragraphEnds = arr
        paragraphBidis = ArrayList<Bidi?>(paragraphEnds.size).also { arr ->
            paragraphEnds.forEach { _ -> arr.add(null) }
        }
        paragraphBidiComputed = BooleanArray(paragraphEnds.size)
    }

    /**
     * Copies the paragraph's characters into the buffer and returns null when the text needs no
     * bidi or forms a single run. Otherwise it builds a Bidi whose base direction comes from the
     * layout's direction for the paragraph.
     */
    fun getParagraphBidi(paragraph: Int): Bidi? {
        if (!paragraphBidiComputed[paragraph]) {
            val paraStart = getParagraphStart(paragraph)
            val textLength = (paragraphEnds[paragraph] - paraStart)

            var tmpText = charBuffer
            // The buffer may be longer than the paragraph; only the first textLength chars are
            // read.
            if (tmpText == null || tmpText.size < textLength) {
                tmpText = CharArray(textLength)
            }

            TextUtils.getChars(layout.getText(), paraStart, paragraphEnds[paragraph], tmpText, 0)

            val bidi = if (Bidi.requiresBidi(tmpText, 0, textLength)) {
                val baseDirection = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
                Bidi(tmpText, 0, null, 0, textLength, baseDirection).let {
                    if (it.runCount == 1) null else it
                }
            } else null
            paragraphBidis[paragraph] = bidi

            // Keep the buffer for reuse unless the new Bidi holds it.
            paragraphBidiComputed[paragraph] = true
            charBuffer = if (bidi != null) {
                // When the Bidi was built from the existing buffer that buffer is dropped; with no
                // Bidi, the possibly larger tmpText is kept.
                if (tmpText === charBuffer) null else charBuffer
            } else tmpText
        }

        return paragraphBidis[paragraph]
    }

    fun getParagraphStart(paragraph: Int): Int {
        return if (paragraph == 0) 0 else paragraphEnds[paragraph - 1]
    }
    data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Only upstream offsets at a line's start or end, other than the text's ends, get special
     * handling. Every other case goes to getOffsetHorizontal.
     */
    fun getCursorHorizontal(offset: Int, primary: Boolean, upstream: Boolean): Float {
        if (!upstream) {
            return getOffsetHorizontal(offset, primary);
        }

        val line = LayoutLines.lineAt(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getOffsetHorizontal(offset, primary)
        }

        if (offset == 0 || offset == layout.getText().length) {
            return getOffsetHorizontal(offset, primary)
        }

        val paragraph = findParagraphIndex(offset, upstream);
        /**
         * Layout reports -1 for right-to-left paragraphs.
         */
        val paragraphDir = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1) true else false
        
        val lineBaseRtl = paragraphDir

        /**
         * The line Bidi covers only the text before trailing spaces.
         */
        val lineLimit = skipTrailingSpaces(lineEnd, lineStart)

        val paragraphStart = getParagraphStart(paragraph)
        val lineStartInPara = lineStart - paragraphStart
        val lineLimitInPara = lineLimit - paragraphStart

        val bidi = getParagraphBidi(paragraph)
        val lineBidi = bidi?.createLineBidi(lineStartInPara, lineLimitInPara)
        if (lineBidi == null || lineBidi.runCount == 1) {
            // No reordering within this line: the edge follows the direction at the line start.
            val rtl = layout.isRtlCharAt(lineStart)
            // Example: LTR paragraph, LTR run, primary gives true, so lineStart maps to the line's
            // left and lineEnd to its right.
            val leftEdgeR = if (primary || lineBaseRtl == rtl) !lineBaseRtl else lineBaseRtl
            return if (leftEdgeR == (offset == lineStart)) {
                layout.getLineLeft(line)
            } else {
                layout.getLineRight(line)
            }
        }

        /**
         * Runs are built in logical order with offsets converted from line-relative to
         * text-absolute.
         */
        val runs = Array(lineBidi.runCount) {
            idx ->
            val runStartInLine = lineBidi.getRunStart(idx)
            val runLimitInLine = lineBidi.getRunLimit(idx)
            val runIsRtl = lineBidi.getRunLevel(idx) % 2 == 1
            return@Array BidiRun(
                runStartInLine + lineStart,
                runLimitInLine + lineStart,
                runIsRtl
            )
        }

        val runLevels = ByteArray(lineBidi.runCount) {
            idx ->
            lineBidi.getRunLevel(idx).toByte()
        }

        /**
         * Sorts runs into visual left-to-right order using their embedding levels.
         */
        Bidi.reorderVisually(runLevels, 0, runs, 0, runs.size)

        if (offset == lineStart) {
            val runIndex = runs.indexOfFirst { it.start == offset }
            val run = runs[runIndex]

            val runIsRtl = run.isRtl
            val isLeftEdge = if (primary || paragraphDir == runIsRtl) {
                !paragraphDir
            } else {
                paragraphDir
            }

            // A run at a visual end of the line uses the line edge; otherwise the caret takes the
            // start position of the run visually next to it.
            if (runIndex == 0 && isLeftEdge) {
                return layout.getLineLeft(line)
            } else if (runIndex == runs.size - 1 && !isLeftEdge) {
                return layout.getLineRight(line)
            } else if (isLeftEdge) {
                return layout.getPrimaryHorizontal(runs[runIndex - 1].start)
            } else {
                return layout.getPrimaryHorizontal(runs[runIndex + 1].start)
            }
        }

        val trimmedOffset =
            // Offsets past the visible line end are moved back over trailing spaces.
            if (offset > lineLimit) skipTrailingSpaces(offset, lineStart) else offset

        val runIndex = runs.indexOfFirst { it.end == trimmedOffset }
        val run = runs[runIndex]

        val runIsRtl = run.isRtl
        /**
         * The condition is inverted from the line-start case, so a primary caret or a
         * same-direction run picks the paragraph's trailing side.
         */
        val isLeftEdge = if (!primary && paragraphDir != runIsRtl) {
            !paragraphDir
        } else {
            paragraphDir
        }
        if (runIndex == 0 && isLeftEdge) {
            return layout.getLineLeft(line)
        } else if (runIndex == runs.size - 1 && !isLeftEdge) {
            return layout.getLineRight(line)
        } else if (isLeftEdge) {
            return layout.getPrimaryHorizontal(runs[runIndex - 1].end)
        } else {
            return layout.getPrimaryHorizontal(runs[runIndex + 1].end)
        }
    }

    /**
     * Walks back from lineEnd, never past lineStart, over spaces, newlines and the listed Unicode
     * spaces. For "ab  \n" spanning 0..5 it returns 2.
     */
    fun skipTrailingSpaces(lineEnd: Int, lineStart: Int): Int {
        var idx = lineEnd
        while (idx > lineStart) {
            when (layout.getText().get(idx - 1)) {
                ' ', '\n' -> idx--

                // Other space characters that are skipped as well
                '\u1680', // OGHAM SPACE MARK
                '\u205f', // MEDIUM MATHEMATICAL SPACE
                '\u3000' // IDEOGRAPHIC SPACE
                   -> idx--

                else -> {
                    val ch = layout.getText().get(idx - 1)
                    // Skips U+2000..U+200A except U+2007.
                    if (ch.code >= '\u2000'.code && ch.code <= '\u200A'.code && ch != '\u2007') idx--
                    else return idx
                }
            }
        }

        return idx
    }

    /**
     * Uses a binary search over paragraph ends. With ends [3, 5], offset 4 gives 1 and offset 3
     * gives 1 downstream or 0 upstream.
     */
    fun findParagraphIndex(offset:Int, upstream: Boolean): Int {
        var i = java.util.Arrays.binarySearch(paragraphEnds.toIntArray(), offset)
        if (i < 0) {
            i = -i - 1
        } else {
            // Exact match, as offsets[i] == offset.
            i++
        }

        if (upstream && i > 0 && offset == paragraphEnds[i - 1]) {
            // An upstream offset at a paragraph end belongs to the preceding paragraph.
            return i - 1
        } else {
            return i
        }
    }

    /**
     * Clamps the offset to its line's end before asking the layout for the primary or secondary
     * position.
     */
    fun getOffsetHorizontal(offset: Int, primary: Boolean): Float {
        var trimmedOffset = offset

        val line = layout.getLineForOffset(trimmedOffset)
        val lineEnd = layout.getLineEnd(line)

        if (trimmedOffset > lineEnd) {
            trimmedOffset = lineEnd
        }

        return if (primary) {
            layout.getPrimaryHorizontal(trimmedOffset)
        } else {
            layout.getSecondaryHorizontal(trimmedOffset)
        }
    }

}
