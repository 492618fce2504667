package unnamed

/** Removes the user's [emoji] reaction when [reactedByMe], else adds it. */
class ToggleReactionUseCase(private val dataSource: CommentsDataSource) {
    suspend operator fun invoke(
        reactedByMe: Boolean,
        commentId: Long,
        creationId: Long,
        folderReference: String,
        emoji: String,
    ): Result2<Unit> = if (reactedByMe) {
        dataSource.removeReaction(commentId, creationId, folderReference, emoji)
    } else {
        dataSource.addReaction(commentId, creationId, folderReference, emoji)
    }
}
