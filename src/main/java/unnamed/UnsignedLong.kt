/*
 * Wraps a Long read as an unsigned 64-bit value. Ordering and text treat the sign bit as 2^63,
 * while equality and hash use the raw bits.
 */
package unnamed

class UnsignedLong(@JvmField val big: Long) :
    Comparable<UnsignedLong> {
    companion object {
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean {
            return first == second
        }
    }

    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit maps unsigned order onto signed order: 0 becomes Long.MIN_VALUE,
        // and -1 (2^64-1) becomes Long.MAX_VALUE.
        return (this.big xor Long.MIN_VALUE).compareTo(other.big xor Long.MIN_VALUE)
    }

    override fun equals(obj: Any?): Boolean {
        return obj is UnsignedLong && areEqual(this.big, obj.big)
    }

    override fun hashCode(): Int {
        return this.big.hashCode()
    }

    override fun toString(): String {
        if (this.big >= 0L) return this.big.toString(10)
        // top bit set: divide the unsigned value by 10 through a shift, then fix up the last digit
        val quotient = ((this.big ushr 1) / 10L) shl 1
        // Example: -1 gives quotient 1844674407370955160 and remainder 15, so the result is
        // 1844674407370955161 followed by 5.
        val remainder = this.big - quotient * 10L
        return if (remainder >= 10L) {
            (quotient + 1L).toString(10) + (remainder - 10L).toString(10)
        } else {
            quotient.toString(10) + remainder.toString(10)
        }
    }
}
