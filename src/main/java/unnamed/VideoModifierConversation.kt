package unnamed

/**
 * One stored video-edit conversation of a user (table `video_modifier_conversation`, keyed by
 * userId and conversationId). The messages are kept as one JSON text column; modelId, resolution
 * and aspectRatio are the last selections made in it.
 */
data class VideoModifierConversation(
    val userId: Int,
    val conversationId: String,
    val title: String,
    val updatedAt: Long,
    val messages: List<ConversationMessage>,
    val modelId: String?,
    val resolution: String?,
    val aspectRatio: String?,
)
