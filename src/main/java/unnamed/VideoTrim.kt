package unnamed

/**
 * @property startSeconds Début du segment (s)
 * @property endSeconds Fin du segment (s)
 */
data class VideoTrim(
    val startSeconds: Double,
    val endSeconds: Double
)
