/*
 * Wraps one private byte in an inline value class type.
 */
package unnamed

@JvmInline
value class AudioRestrictionMode(private val value: Byte)
