/*
 * A pair of Long offsets compared by value. The hash combines both with multiplier 31, and ZERO is
 * the range 0 to 0.
 */
package unnamed

class TextRange(val start: Long, val end: Long) {
    override fun equals(other: Any?): Boolean = other is TextRange &&
        start == other.start &&
        end == other.end

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    companion object {
        val ZERO = TextRange(0, 0)
    }
}
