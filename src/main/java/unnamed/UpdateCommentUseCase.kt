package unnamed

/** Replaces the text of a comment or reply. */
class UpdateCommentUseCase(private val dataSource: CommentsDataSource) {
    suspend operator fun invoke(commentId: Long, creationId: Long, folderReference: String, text: String): Result2<Unit> =
        dataSource.edit(commentId, creationId, folderReference, text)
}
