package unnamed

/**
 * Message in the interface
 * @property trimStartMs Trim start in milliseconds.
 * @property trimEndMs Trim end in milliseconds.
 */
data class ConversationMessage(
    val itemId: String,
    val isVideo: Boolean = false,
    val isGenerating: Boolean = false,
    val text: String? = null,
    val creationIdentifier: String? = null,
    val aspectRatio: String? = null,
    val alignEnd: Boolean = false,
    val jobId: String? = null,
    val trimStartMs: Long? = null,
    val trimEndMs: Long? = null,
    val startedAtMs: Long = 0L,
)
