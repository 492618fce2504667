/*
 * Wraps an Int read as an unsigned 32-bit value, for printing and ordering.
 */
package unnamed

class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {

    override fun equals(other: Any?): Boolean = other is UnsignedInt && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = toUnsignedString(value)

    override operator fun compareTo(other: UnsignedInt): Int {
        // Flipping the sign bit turns unsigned order into signed order: -1 (4294967295) becomes
        // Int.MAX_VALUE, so it sorts above 1.
        return (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)
    }

    companion object {
        @JvmStatic
        fun toUnsignedString(i: Int): String = (i.toLong() and 0xffffffffL).toString()
    }
}
