/*
 * Wraps a Short and reads it as unsigned by masking with 0xFFFF, so a raw -1 prints as 65535 and
 * compares above 1.
 */
package unnamed

data class UnsignedShort(
    val value: Short
) : Comparable<UnsignedShort> {
    companion object {
        private const val max = 0xFFFF
    }

    override fun toString(): String = (value.toInt() and max).toString()

    override fun equals(other: Any?): Boolean = (other is UnsignedShort && value == other.value)

    /**
     * Equality and hash both use the raw Short, so they stay consistent with each other.
     */
    override fun hashCode(): Int = value.hashCode()

    override operator fun compareTo(other: UnsignedShort) = (value.toInt() and max).compareTo(other.value.toInt() and max)
}
