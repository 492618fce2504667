/*
 * Maps a remote comment scheme to a domain Comment, filling missing fields with defaults and
 * keeping at most one image pin and one media-time pin.
 */
package unnamed

import com.daltarel.freepik.features.comments.framework.remote.model.CommentScheme

/**
 * Only the first matching pin of each type is used; an image pin needs both coordinates and
 * positive image dimensions, which the division below relies on.
 */
fun CommentScheme.toDomain(): Comment {
    // Buscar el primer pin de imagen válido
    val imagePin = this.pins?.firstOrNull { pin ->
        pin.type == "image" &&
                pin.x != null &&
                pin.y != null &&
                (pin.imageWidth ?: 0) > 0 &&
                (pin.imageHeight ?: 0) > 0
    }

    // Buscar el pin de tiempo de medios
    val timePin = this.pins?.firstOrNull { pin ->
        pin.type == "media_time" && pin.timeSeconds != null
    }

    // A missing depth is inferred from parentId: a reply gets 1 and a top-level comment gets 0.
    // The author id prefers the owner's id over the scheme's own userId.
    return Comment(
        id = this.id,
        text = this.text ?: "",
        parentId = this.parentId,
        depth = this.depth ?: if (this.parentId != null) 1 else 0,
        createdAt = this.createdAt ?: "",
        isDeleted = this.isDeleted ?: false,
        authorId = this.owner?.userId ?: this.userId,
        authorName = this.owner?.displayName,
        authorAvatar = this.owner?.avatar,
        reactions = (this.reactions ?: emptyList()).mapNotNull { reaction ->
            reaction.reaction?.takeIf { it.isNotBlank() }?.let {
                // Reactions with null or blank text are dropped.
                CommentReaction(
                    emoji = it,
                    userId = reaction.owner?.userId,
                )
            }
        },
        mentions = (this.mentions ?: emptyList()).mapNotNull { mention ->
            mention.userId?.let {
                // A mention is kept only when it has a userId and a non-blank display name.
                mention.displayName?.takeIf { name -> name.isNotBlank() }?.let { name ->
                    CommentMention(
                        userId = it,
                        displayName = name,
                    )
                }
            }
        },
        pinnedSeconds = timePin?.timeSeconds,
        pinnedImageX = imagePin?.let { (it.x!! / it.imageWidth!!).toFloat() },
        pinnedImageY = imagePin?.let { (it.y!! / it.imageHeight!!).toFloat() }
    )
}
