package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One comment row in the comments list. [accessibilityLabel] reads the
 * author name followed by the comment text.
 */
data class CommentView(
    val id: Long,
    val text: String,
    val authorName: String,
    val authorAvatar: String?,
    val relativeTime: String,
    val isReply: Boolean,
    val rootId: Long,
    val canEdit: Boolean,
    val canDelete: Boolean,
    val reactions: List<CommentReactionView>,
    val showActions: Boolean,
    val mentions: List<MentionRef>,
    val pinnedSeconds: Int?,
    val pinnedImageX: Float?,
    val pinnedImageY: Float?,
    val authorId: Long = 0L,
) : DelegateAdapterItem {
    override fun id(): Any = id
    /**
     * Returns the whole data class, so a change in any field counts as new content.
     */
    override fun content(): Any = this
    /**
     * For author "A" and text "Hi" this reads "A: Hi".
     */
    override fun accessibilityLabel(): String = "$authorName: $text"

    /** The comment's image pin, when it has both coordinates. */
    val imagePin: PlaybackPosition.ImagePosition?
        get() = if (pinnedImageX != null && pinnedImageY != null) {
            CreationCommentsViewModel.imagePinAt(pinnedImageX, pinnedImageY)
        } else {
            null
        }
}
