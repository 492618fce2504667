/*
 * Holds a capture rate and an encode rate as one value.
 */
package unnamed

data class CaptureEncodeRates(
    val captureRate: Int,
    val encodeRate: Int,
)
