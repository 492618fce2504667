package unnamed

/**
 * Data-class equality compares every field, including folderReference.
 */
data class SfxGenerationParams(
    val prompt: String,
    val duration: Int,
    val loop: Boolean,
    val promptInfluence: Double,
    val variations: Int,
    val folderReference: String?
)
