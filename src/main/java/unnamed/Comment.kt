package unnamed

/**
 * One comment as the comments screen reads it; replies carry their parent's id.
 */
data class Comment(
    val id: Long,
    val text: String,
    val parentId: Long?,
    val depth: Int,
    val createdAt: String,
    val isDeleted: Boolean,
    val authorId: Int?,
    val authorName: String?,
    val authorAvatar: String?,
    val reactions: List<CommentReaction>,
    val mentions: List<CommentMention>,
    val pinnedSeconds: Int?,
    val pinnedImageX: Float?,
    val pinnedImageY: Float?
)


/** One user's reaction to a comment; [userId] is null when the reaction came without its owner. */
data class CommentReaction(val emoji: String, val userId: Int?)
