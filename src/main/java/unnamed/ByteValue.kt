/*
 * Stores an Int as a Byte, keeping only its low eight bits, so 300 becomes 44.
 */
package unnamed

class ByteValue(
    value: Int,
) : BaseValue() {
    val value: Byte = value.toByte()
}
