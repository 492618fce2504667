package unnamed

/** One stored video-edit conversation in the history list. */
data class ConversationItem(
    val id: String,
    val title: String,
    val updatedAt: Long,
)
