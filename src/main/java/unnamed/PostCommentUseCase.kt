package unnamed

/** Posts a comment, or a reply to the thread root [rootId], with an optional pin. */
class PostCommentUseCase(private val dataSource: CommentsDataSource) {
    suspend operator fun invoke(
        creationId: Long,
        folderReference: String,
        text: String,
        pin: PlaybackPosition? = null,
        rootId: Long? = null,
    ): Result2<Comment> = dataSource.post(creationId, folderReference, text, pin, rootId)
}
