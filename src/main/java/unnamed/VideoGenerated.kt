package unnamed

/**
 * A video generation: its clips (creations), the family they share, and the service's answer.
 * Built from GenerateVideoResponseScheme by VideoGeneratorRepository.
 */
data class VideoGenerated(
   val creations: List<ClipData>,
   val success: Boolean,
   val family: String,
   val message: String
)
