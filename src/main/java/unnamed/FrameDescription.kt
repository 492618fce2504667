package unnamed

/**
 * Description of a frame together with its image references.
 */
data class FrameDescription(
    val description: String,
    val images: List<String>
)
