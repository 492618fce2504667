/*
 * Defines NoFlags, which always evaluates to 0.
 */
package unnamed

val NoFlags: Int = run {
    val highestBit = FlagConstants.highestBit
    0
}
