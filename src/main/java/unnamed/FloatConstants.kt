/*
 * Holds a float constant built from a raw IEEE 754 bit pattern.
 */
package unnamed

object FloatConstants {
    val half = Float.fromBits(1056964608)
}
