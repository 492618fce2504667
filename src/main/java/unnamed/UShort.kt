/*
 * Wraps a Short but compares and prints it as unsigned by masking with 0xFFFF. For example, -1
 * prints as 65535 and sorts above 1. Equality and hashing use the raw value.
 */
package unnamed

class UShort(val value: Short) : Comparable<UShort> {
    override fun compareTo(other: UShort): Int {
        return (value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)
    }

    override operator fun equals(other: Any?): Boolean {
        if (other is UShort) {
            val otherValue = other.value
            if (value == otherValue) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return (value.toInt() and 0xFFFF).toString()
    }
}
