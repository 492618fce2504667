package unnamed

import java.util.ArrayList

/**
 * Immutable apart from the reactions and mentions lists, which are mutable ArrayLists.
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
    val reactions: ArrayList<Any>,
    val mentions: ArrayList<Any>,
    val pinnedSeconds: Int?,
    val pinnedImageX: Float?,
    val pinnedImageY: Float?
)
