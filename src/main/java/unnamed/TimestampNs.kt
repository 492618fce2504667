/*
 * Wraps a Long as a value class, unboxed where the type allows.
 */
package unnamed

@JvmInline
value class TimestampNs(val value: Long)
