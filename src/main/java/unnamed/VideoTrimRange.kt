/*
 * Holds a trim window in seconds together with the total duration.
 */
package unnamed

data class VideoTrimRange(
    val startSeconds: Double,
    val endSeconds: Double,
    val totalDuration: Double,
)
