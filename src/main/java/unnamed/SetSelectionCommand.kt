/*
 * Sets a buffer's selection, clamping both ends to the content length and ordering them. Equality
 * and hashing use start and end.
 */
package unnamed

class SetSelectionCommand(val start: Int, val end: Int) : ResultListener {
    override fun onResult(buffer: EditBuffer) {
        val start = MathUtils.clamp(this.start, 0, buffer.content.length())
        val end = MathUtils.clamp(this.end, 0, buffer.content.length())

        // For example, start 9 and end 3 on 5 characters clamp to 5 and 3, giving the selection
        // (3, 5).
        if (start < end) buffer.setSelection(start, end) else buffer.setSelection(end, start)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetSelectionCommand) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "SetSelectionCommand(start=$start, end=$end)"
    }
}
