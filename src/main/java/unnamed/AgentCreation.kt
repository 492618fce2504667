package unnamed

/** A creation as the agent chat and composer show it: its media, progress and outcome. */
data class AgentCreation(
    val id: String,
    val thumbnailUrl: String?,
    val mediaUrl: String?,
    val url: String? = null,
    val isDone: Boolean = false,
    val isFailed: Boolean = false,
    val caption: String? = null,
    /** A failed image generation that may be run again. */
    val canRetry: Boolean = false,
    val isQueued: Boolean = false,
    val progress: Int = 0,
    val createdAt: Long = 0L,
    val isAudio: Boolean = false,
    val isLoading: Boolean = false,
    val aspectRatio: Float = 0f,
)
