/*
 * Deletes a comment through the comments repository, then updates the view model state. On success
 * the comment and its direct replies leave the list; on failure only an error message is set.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

/**
 * Supprime le commentaire côté serveur puis retire de l'état le commentaire et ses réponses.
 */
suspend fun CreationCommentsViewModel.deleteComment(commentId: Long) {
    when ((deleteCommentUseCase.repository as CommentsRepository).deleteComment(commentId, resourceId, resourceType)) {
        is Either.Right -> state.update { st ->
            val newList = st.comments.filter { it.id != commentId && it.parentId != commentId }
            st.copy(
                comments = newList,
                isCommentsEmpty = newList.isEmpty(),
                totalCount = newList.count { !it.isReply },
            )
        }
        is Either.Left -> state.update { st ->
            st.copy(error = ResourceStrings.getString(resources, R.string.comments_delete_error))
        }
    }
}
