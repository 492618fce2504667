package unnamed

/**
 * A creation as a gallery of running and finished generations lists it (the item the helpers in
 * DownloadState.kt merge and read the generation phase of). createdAt is ISO-8601 text, elapsedTime
 * the expected generation time in seconds.
 */
data class GalleryItem(
    val id: Long,
    val title: String = "",
    val subtitle: String = "",
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val aspectRatio: String = "",
    val thumbnailUrl: String? = null,
    val isPublic: Boolean = false,
    val position: Int = 0,
    val status: CreationStatus = CreationStatus.FINISHED,
    val createdAt: String = "",
    val elapsedTime: Int = 0,
    val model: String = "",
    val mode: String = "",
    val items: List<String> = emptyList(),
    val progress: Int = 0,
    val isLocked: Boolean = false,
    val tags: List<String> = emptyList(),
    val previewUrl: String? = null,
    val metadata: Map<String, String>? = null,
    val extra: String? = null,
    val hasConfirmation: Boolean = false,
)
