/*
 * Sends one edit request for the stored comment id, text, creation id and folder reference. It
 * reads the folder and user ids from the owner when invoked, and throws when the HTTP response is
 * not successful.
 */
package unnamed

import com.daltarel.freepik.features.comments.framework.remote.model.EditCommentRequestScheme

class EditCommentFunction(
    private val owner : CommentsApiDataSource,
    private val commentId: Long,
    private val text: String,
    private val creationId: Long,
    private val folderReference: String
) {
    suspend operator fun invoke() {
        val response = owner.api.editProjectComment(
            commentId = commentId,
            folderId = owner.currentFolder(),
            userId = owner.creatorId(),
            body = EditCommentRequestScheme(
                comment = text,
                creationId = creationId,
                folderReference = folderReference,
            )
        )
        // Only the HTTP status is checked and the response body is never read, so success simply
        // returns Unit.
        if (response.rawResponse.isSuccessful.not()) {
            throw Exception("Failed to edit comment")
        }
    }
}
