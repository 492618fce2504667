package unnamed

/**
 * clips is a MutableList, so copy() shares the same list with the original.
 */
data class VideoGenerated(
   val family: String,
   val clips: MutableList<VideoClip>,
   val success: Boolean,
   val message: String
)
