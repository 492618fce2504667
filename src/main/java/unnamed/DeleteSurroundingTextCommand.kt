package unnamed

/**
 * Command to delete a certain number of characters before the cursor and a certain number of
 * characters after the cursor.
 *
 * @property[lengthBeforeCursor] Number of characters to delete before the cursor.
 *   It must be non-negative.
 * @property[lengthAfterCursor] Number of characters to delete after the cursor.
 *   It must be non-negative.
 */
class DeleteSurroundingTextCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : ResultCallback10{
    init {
        // Negative lengths throw IllegalArgumentException at construction, so onResult can assume
        // both lengths are non-negative.
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
                    "were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun onResult(event: Event3) {
        val selectionStart = event.selectionStart
        val text = event.text
        val end = selectionStart + lengthAfterCursor
        // On integer overflow, fall back to the text length
        val clampedEnd =
            if (((selectionStart xor end) and (lengthAfterCursor xor end)) < 0) text.length() else end
        event.setSelection(event.selectionStart, minOf(clampedEnd, text.length()))
        // Start is measured back from the cursor position, not from the end set just above.
        val start = selectionStart - lengthBeforeCursor
        // On integer overflow, fall back to zero
        event.setSelection(
            maxOf(0, if (((lengthBeforeCursor xor selectionStart) and (selectionStart xor start)) < 0) 0 else start),
            event.selectionEnd
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingTextCommand) return false
        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        if (lengthAfterCursor != other.lengthAfterCursor) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal commands hash equally. For
     * example, (2, 3) gives 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, " +
                "lengthAfterCursor=$lengthAfterCursor)"
    }

}
