/*
 * Immutable value pair of a resolution string and its creditsPerSecond.
 */
package unnamed

data class VideoEditResolution(
    val resolution: String,
    val creditsPerSecond: Int,
)
