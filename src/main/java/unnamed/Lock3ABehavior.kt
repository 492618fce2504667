/*
 * Holds one byte; the Int constructor keeps only the low eight bits.
 */
package unnamed

data class Lock3ABehavior private constructor(
    val value: Byte
) {
    constructor(value:Int) : this(value.toByte())
}
