package unnamed

/**
 * Parameters for music generation requests
 */
data class MusicGenerationParams(
    val prompt: String,
    val mode: String,
    val duration: Int?,
    val instrumental: Boolean?,
    val outputFormat: String?,
    val imageUrls: List<String>?,
    val folderReference: String?
)
