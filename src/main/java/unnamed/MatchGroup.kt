/*
 * Pairs matched text with its range. Equality and hashing both use the two fields, combined with
 * the usual multiplier of 31.
 */
package unnamed

class MatchGroup(val value: String, val range: TimeChunk) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchGroup) return false

        if (value != other.value) return false
        return range == other.range
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + range.hashCode()
        return result
    }

    override fun toString(): String = "MatchGroup(value=$value, range=$range)"

}
