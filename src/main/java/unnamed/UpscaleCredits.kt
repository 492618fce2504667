/*
 * Holds min and max counts alongside an unlimited flag.
 */
package unnamed

data class UpscaleCredits(
    val min: Int,
    val max: Int,
    val isUnlimited: Boolean,
)
