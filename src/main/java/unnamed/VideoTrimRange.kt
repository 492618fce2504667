package unnamed

/**
 * Start, end and total duration are all measured in seconds.
 */
internal data class VideoTrimRange(
    val startSeconds: Double,
    val endSeconds: Double,
    val totalDuration: Double,
)
