/*
 * Ends text composition by setting both ends of the buffer's composition range to -1.
 */
package unnamed

/**
 * Clears the composition range of the buffer.
 */
class FinishComposingTextEditCommand : TextEditCommand {
    override fun onResult(buffer: TextEditBuffer) {
        buffer.compositionStart = -1
        buffer.compositionEnd = -1
    }

    /**
     * The command holds no state, so any two instances are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean = other is FinishComposingTextEditCommand

    override fun hashCode(): Int = FinishComposingTextEditCommand::class.hashCode()

    override fun toString(): String {
        return "FinishComposingTextCommand()"
    }
}
