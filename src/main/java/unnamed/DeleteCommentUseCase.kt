package unnamed

/** Deletes a comment or reply. */
class DeleteCommentUseCase(private val dataSource: CommentsDataSource) {
    suspend operator fun invoke(commentId: Long, creationId: Long, folderReference: String): Result2<Unit> =
        dataSource.delete(commentId, creationId, folderReference)
}
