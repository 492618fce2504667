package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * selection packs start in the high 32 bits and end (the cursor) in the low 32 bits, as read by
 * extendToInitialSelection and getCursorOffset.
 */
abstract class SelectionNavigator<T : SelectionNavigator<T>>(
    val annotatedText: AnnotatedString,
    val initialSelection: Long,
    val textLayout: TextLayout?,
    val offsetMapping: OffsetTranslator,
    val goalXPosition: XPositionCache
) {
    val transformedText: AnnotatedString = annotatedText

    /**
     * Current selection.
     */
    var selection: Long = initialSelection

    /**
     * The end offset of the line that contains the cursor.
     */
    fun getLineEndOffset(): Int? =
        textLayout?.let { layout ->
            val cursorOffset = offsetMapping.originalToTransformed(Offset.max(selection))
            // Layout queries use transformed offsets, so the line end is mapped back to original
            // offsets.
            offsetMapping.transformedToOriginal(
                layout.multiParagraph.getLineEnd(layout.multiParagraph.getLineForOffset(cursorOffset), true)
            )
        }

    /**
     * The start offset of the line that contains the cursor.
     */
    fun getLineStartOffset(): Int? =
        textLayout?.let { layout ->
            val cursorOffset = offsetMapping.originalToTransformed(Offset.min(selection))
            offsetMapping.transformedToOriginal(
                layout.getLineStart(layout.multiParagraph.getLineForOffset(cursorOffset))
            )
        }

    /**
     * Returns the end offset of the first word that ends after the current cursor position.
     *
     * If no such word is found, this returns the length of the text.
     */
    fun getNextWordOffset(): Int? =
        textLayout?.let { layout ->
            var currentOffset = getCursorOffset()

            // Use TextLayout.getWordBoundary to get the end of the word at the current offset.
            // getWordBoundary returns the word's start and end offsets packed into a Long; the
            // offset passed in is clamped to the last index of the text.
            while (currentOffset < annotatedText.text.length) {
                // The low 32 bits hold the word end. With text length 5 and cursor 5, index 4 is
                // queried.
                val wordEndOffset = (layout.getWordBoundary(
                    currentOffset.coerceAtMost(transformedText.text.length - 1)
                ) and 0xffffffffL).toInt()
                // A word end at or before the offset means no progress, so the loop steps forward
                // one index and retries.
                if (wordEndOffset > currentOffset) {
                    // Found the next word boundary, convert offset back and return
                    return@let offsetMapping.transformedToOriginal(wordEndOffset)
                }

                // Loop again from right after the current offset
                currentOffset++
            }
            // Reached only when no later word end exists. The length is returned without offset
            // mapping.
            annotatedText.text.length
        }

    /**
     * Returns the start offset of the first word that starts before the current cursor position.
     *
     * If no such word is found, this returns 0.
     */
    fun getPreviousWordOffset(): Int? =
        textLayout?.let { layout ->
            var currentOffset = getCursorOffset()
            // Use TextLayout.getWordBoundary to get the current word's start index. getWordBoundary
            // returns the word's start and end offsets packed into a Long; the offset passed in is
            // clamped to the last index of the text.
            while (currentOffset > 0) {
                // The high 32 bits hold the word start.
                val startOffset = (layout.getWordBoundary(
                    currentOffset.coerceAtMost(transformedText.text.length - 1)
                ) shr 32).toInt()
                // A start at the offset itself means the cursor is already at a word start, so the
                // search steps back.
                if (startOffset < currentOffset) {
                    // Found the previous word, convert offset back and return
                    return@let offsetMapping.transformedToOriginal(startOffset)
                }

                // Loop again from right before the current offset
                currentOffset--
            }
            // Returned when the cursor reaches the text start.
            0
        }

    /**
     * Whether the offset corresponding to the current cursor position is Left-To-Right.
     */
    fun isLtrAtCursor(): Boolean =
        textLayout?.getParagraphDirection(getCursorOffset()) != ParagraphDirection.Rtl

    /**
     * Translates the current selection's offset by the given number of lines.
     *
     * @param textLayout a [TextLayout].
     * @param lines a positive or negative value that offsets the current offset by lines.
     */
    fun getOffsetForVerticalMove(textLayout: TextLayout, lines: Int): Int {
        // Goal X is stored only when unset, so repeated vertical moves keep the first column.
        // Other selection moves reset it to null.
        val cursorOffset = getCursorOffset()
        if (goalXPosition.value == null) {
            goalXPosition.value = textLayout.getCursorRect(cursorOffset).left
        }

        val layout = textLayout.multiParagraph
        val currentLine = layout.getLineForOffset(cursorOffset) + lines
        // If the target line is before the first line, we return the start of the text;
        // if it is past the last line, we return the end of the text.
        if (currentLine < 0) return 0
        if (currentLine >= layout.lineCount) return transformedText.text.length

        // One pixel above the bottom keeps y inside the target line rather than at the next line's
        // top edge.
        val verticalMiddlePixelOffset = layout.getLineBottom(currentLine) - 1f
        // Never null here, because it is set above when unset.
        val currentGoalX = goalXPosition.value!!.toFloat()

        // A goal X past the line's trailing edge (right for LTR, left for RTL) snaps to the line
        // end.
        return if (
            isLtrAtCursor() && currentGoalX >= textLayout.getLineRight(currentLine) ||
            !isLtrAtCursor() && currentGoalX <= textLayout.getLineLeft(currentLine)
        ) {
            offsetMapping.transformedToOriginal(layout.getLineEnd(currentLine, true))
        } else {
            // The position packs x into the high 32 bits and y into the low 32 bits.
            val ret = layout.getOffsetForPosition(
                (currentGoalX.toRawBits().toLong() shl 32) or
                    (verticalMiddlePixelOffset.toRawBits().toLong() and 0xffffffffL)
            )
            offsetMapping.transformedToOriginal(ret)
        }
    }

    /**
     * Collapses the selection to one cursor. Paragraph direction decides whether the preceding
     * character or the following offset is used. A -1 result leaves the selection unchanged.
     */
    fun selectPreviousWord() {
        goalXPosition.value = null
        if (transformedText.text.isNotEmpty()) {
            // With no layout, this is true.
            if (isLtrAtCursor()) {
                selectPreviousCharacter()
            } else {
                goalXPosition.value = null
                if (transformedText.text.isNotEmpty()) {
                    val wordEdgeIndex = ComposeHelpers2.followingOffset(
                        (selection and 0xffffffffL).toInt(),
                        transformedText.text
                    )
                    if (wordEdgeIndex != -1) {
                        setSelection(
                            wordEdgeIndex,
                            wordEdgeIndex
                        )
                    }
                }
            }
        }
    }

    /**
     * When the cursor already sits on a boundary short of the text end, the search restarts one
     * past it so the cursor always advances.
     */
    fun selectNextWord() {
        goalXPosition.value = null
        if (transformedText.text.isNotEmpty()) {
            var nextWordEdgeIndex =
                AppHelpers.findNextBoundary(transformedText.text, Offset.max(selection))
            if (nextWordEdgeIndex == Offset.max(selection) &&
                nextWordEdgeIndex != transformedText.text.length
            ) {
                nextWordEdgeIndex =
                    AppHelpers.findNextBoundary(transformedText.text, nextWordEdgeIndex + 1)
            }
            setSelection(nextWordEdgeIndex, nextWordEdgeIndex)
        }
    }

    fun selectPreviousCharacter() {
        goalXPosition.value = null

        if (transformedText.text.isNotEmpty()) {
            val newCursorOffset = ComposeHelpers2.precedingOffset(
                (selection and 0xffffffffL).toInt(),
                transformedText.text
            )
            // -1 means there is no preceding offset, so the selection is kept.
            if (newCursorOffset != -1) {
                setSelection(newCursorOffset, newCursorOffset)
            }
        }
    }

    fun selectPreviousBoundary() {
        goalXPosition.value = null

        if (transformedText.text.isNotEmpty()) {
            var previousBoundary =
                AppHelpers.findPreviousBoundary(transformedText.text, Offset.min(selection))
            // Mirrors selectNextWord. A cursor already on a boundary above 0 searches again from
            // one before it.
            if (previousBoundary == Offset.min(selection) && previousBoundary != 0) {
                previousBoundary =
                    AppHelpers.findPreviousBoundary(transformedText.text, previousBoundary - 1)
            }
            setSelection(previousBoundary, previousBoundary)
        }
    }

    /**
     * The mirror of selectPreviousWord: LTR uses the following offset, RTL the preceding
     * character.
     */
    fun selectWordLeftOrCharacter() {
        goalXPosition.value = null
        if (transformedText.text.isNotEmpty()) {
            if (isLtrAtCursor()) {
                goalXPosition.value = null
                if (transformedText.text.isNotEmpty()) {
                    val wordEdgeIndex = ComposeHelpers2.followingOffset(
                        (selection and 0xffffffffL).toInt(),
                        transformedText.text
                    )
                    if (wordEdgeIndex != -1) {
                        setSelection(
                            wordEdgeIndex,
                            wordEdgeIndex
                        )
                    }
                }
            } else {
                selectPreviousCharacter()
            }
        }
    }

    fun selectToLineEnd() {
        goalXPosition.value = null
        if (transformedText.text.isNotEmpty()) {
            // A null layout leaves the selection unchanged.
            getLineEndOffset()?.let {
                setSelection(it, it)
            }
        }
    }

    fun selectToLineStart() {
        goalXPosition.value = null
        if (transformedText.text.isNotEmpty()) {
            getLineStartOffset()?.let {
                setSelection(it, it)
            }
        }
    }

    /**
     * Keeps the initial start as anchor and the current end. Initial (2,2) with cursor 7 gives
     * (2,7).
     */
    fun extendToInitialSelection() {
        if (transformedText.text.isNotEmpty()) {
            setSelection(
                (initialSelection shr 32).toInt(),
                (selection and 0xffffffffL).toInt()
            )
        }
    }

    fun setSelection(start: Int, end: Int) {
        selection = RangeUtils.pack(start, end)
    }

    /**
     * The cursor is the low 32 bits, converted to transformed offsets for layout queries.
     */
    fun getCursorOffset(): Int {
        return offsetMapping.originalToTransformed((selection and 0xffffffffL).toInt())
    }
}
