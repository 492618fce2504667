/*
 * Sends one reaction toggle for a comment: it removes the emoji if the user already reacted and
 * adds it otherwise. On success it records the new state in the tracker, and on failure it puts
 * back the given snapshot.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class ToggleReactionCoroutine(
    private val alreadyReacted: Boolean,
    private val viewModel: CreationCommentsViewModel,
    private val commentId: Long,
    private val emoji: String,
    private val snapshot: List<CommentItem>,
) {
    suspend fun run() {
        val vm = viewModel
        val id = commentId
        val reacted = alreadyReacted
        val result = if (!reacted) vm.addReactionUseCase.content.addReaction(
            id,
            vm.creationId,
            vm.creationType,
            emoji
        ) else vm.removeReactionUseCase.content.removeReaction(id, vm.creationId, vm.creationType, emoji)

        when (result) {
            is LoadResult.Success -> {
                // Passes the state after the toggle, so alreadyReacted true records false and
                // false records true.
                vm.reactionTracker.updateReaction(vm.creationId, id, emoji, !reacted)
            }
            // Restores the list as it was before the optimistic update and shows an error.
            is LoadResult.Failure -> vm.uiState.update {
                it.copy(
                    newError = vm.resources.get(R.string.comments_reaction_error),
                    items = snapshot
                )
            }
        }
    }
}
