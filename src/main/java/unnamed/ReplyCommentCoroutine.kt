/*
 * Posts a reply under the root comment with authorization and user id, and maps the response to
 * the domain model.
 */
package unnamed

import com.daltarel.freepik.features.comments.framework.remote.model.CreateCommentRequestScheme

suspend fun CommentsApiDataSource.replyComment(rootCommentId: Long, creationId: Long, folderReference: String, text: String) = api
    .createCommentReply(rootCommentId, authorization(), userId(), CreateCommentRequestScheme(creationId, folderReference, text))
    .toDomain()
