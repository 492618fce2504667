/*
 * Edit command that commits text into an EditingBuffer, replacing the active composition if there
 * is one and otherwise the selection, then collapsing the selection to a cursor placed relative to
 * the inserted text.
 */
package unnamed

class CommitTextCommand(val text: AnnotatedString, val newCursorPosition: Int) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    override fun onResult(editingBuffer: EditingBuffer) {
        with(editingBuffer) {
            if (hasComposition()) {
                replace(compositionStart, compositionEnd, text.text)
            } else {
                replace(selectionStart, selectionEnd, text.text)
            }
            // Example with text "abc": newCursorPosition 1 gives cursor, 0 gives cursor - 3 and -2
            // gives cursor - 5.
            val newCursor = if (newCursorPosition > 0) {
                // Positive positions count from the end of the inserted text.
                cursor + newCursorPosition - 1
            } else {
                // Other positions count from the start of the inserted text.
                cursor + newCursorPosition - text.text.length
            }
            // Clamped so a position past either end of the buffer lands on that end.
            val position = newCursor.coerceIn(0, buffer.length)
            setSelection(position, position)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        // Only the plain text is compared, so annotations affect neither equality nor the hash.
        if (text.text != other.text.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int = text.text.hashCode() * 31 + newCursorPosition

    override fun toString(): String =
        "CommitTextCommand(text='" + text.text + "', newCursorPosition=" + newCursorPosition + ")"
}
