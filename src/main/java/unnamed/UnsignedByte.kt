/*
 * Treats a wrapped Byte as 0-255 when printing and comparing: byte -1 shows as 255 and sorts above
 * 127.
 */
package unnamed

class UnsignedByte(val value: Byte) : Comparable<UnsignedByte> {
    override fun toString(): String = (value.toInt() and 0xFF).toString()

    override fun equals(other: Any?) = other is UnsignedByte && value == other.value

    override fun hashCode() = value.hashCode()

    override fun compareTo(other: UnsignedByte): Int =
        (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)
}
