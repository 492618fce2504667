/*
 * Sends one comment edit through the view model's repository and folds the outcome into its UI
 * state, clearing the sending flag and returning edit mode to Idle either way.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class CreationCommentsEditJob(
    private val commentsViewModel: CreationCommentsViewModel,
    private val commentId: Long,
    private val apiText: String,
    private val snapshot: List<CommentView>?
) {
    suspend operator fun invoke() {
        val vm = commentsViewModel
        when (vm.editCommentUseCase.repository.editComment(commentId, vm.creationId, vm.creationType, apiText)) {
            is Result2.Success -> vm.uiState.update {
                it.copy(isSending = false, editMode = CreationCommentsViewModel.EditMode.Idle)
            }
            is Result2.Failure -> vm.uiState.update {
                it.copy(
                    comments = snapshot,
                    isSending = false,
                    error = StringResolver.getStringById(vm.context, R.string.comments_edit_error),
                    editMode = CreationCommentsViewModel.EditMode.Idle
                )
            }
        }
    }
}
