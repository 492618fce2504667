/*
 * One emoji reaction, its count and whether the viewer reacted.
 */
package unnamed

public data class CommentReactionView(
    public val emoji: String,
    public val count: Int,
    public val reactedByMe: Boolean,
)
