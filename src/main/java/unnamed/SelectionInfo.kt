/*
 * Holds a selection's start, end and previous offsets with its text layout, mapping offsets to
 * cursor positions through resolveCursorOffset.
 */
package unnamed

class SelectionInfo(
    val startOffset: Int,
    val endOffset: Int,
    val prevOffset: Int,
    val text: TextLayoutInfo
) {
    /**
     * The range starts at the resolved caret and ends at the raw caret offset.
     */
    fun toRange(
        caretOffset: Int
    ): Selection.Range = Selection.Range(
        resolveCursorOffset(text, caretOffset),
        caretOffset,
        1L
    )

    override fun toString(): String {
        val start = resolveCursorOffset(text, startOffset)
        val end = resolveCursorOffset(text, endOffset)
        return "SelectionInfo(id=1, range=($startOffset-$start,$endOffset-$end), prevOffset=$prevOffset)"
    }
}
