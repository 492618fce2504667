/*
 * Posts a reply to a comment thread through the view model's remote repository, passing the
 * current page and query, then updates the UI state. On failure it only calls showPostError. On
 * success it builds a comment from the response and the display text, inserts it into the list,
 * sets the composer to Normal, and clears the empty and submitting flags. It also adds the thread
 * to expandedThreads and sets the pending count to the number of non-reply comments.
 */
package unnamed

import kotlinx.coroutines.flow.update

class PostReplyCoroutine(
    private val viewModel: CreationCommentsViewModel,
    private val rootId: Long,
    private val apiText: String,
    private val displayText: String,
    private val mentions: List<MentionRef>,
) {
    suspend operator fun invoke() {
        // The server receives apiText, while the comment built for the list shows displayText.
        val result = viewModel.repository.remote.postReply(
            imageId = rootId,
            page = viewModel.pageNumber,
            query = viewModel.currentQuery,
            commentText = apiText,
        )
        when (result) {
            is Result2.Failure -> {
                viewModel.showPostError()
            }
            is Result2.Success -> {
                val newComment = viewModel.buildComment(
                    result.value,
                    displayText,
                    true,
                    rootId,
                    mentions,
                    null,
                    null,
                    null,
                )
                viewModel.uiState.update { state ->
                    // Insert the reply right after the last comment of its thread,
                    // or append it when no comment of that thread is in the list.
                    val lastReplyIdx = state.comments.indexOfLast { it.rootId == newComment.rootId }
                    // E.g. comments [A root 1, B root 1, C root 2] with a reply to root 1 give
                    // index 1, so the reply goes between B and C.
                    val inserted = if (lastReplyIdx < 0) {
                        state.comments + newComment
                    } else {
                        state.comments.toMutableList().apply { add(lastReplyIdx + 1, newComment) }
                    }
                    state.copy(
                        comments = inserted,
                        composer = CreationCommentsViewModel.ComposerMode.Normal,
                        isEmpty = false,
                        isSubmitting = false,
                        expandedThreads = state.expandedThreads + rootId,
                        pendingCountUpdate = inserted.count {
                            // Only top-level comments are counted, so adding a reply leaves the
                            // count unchanged unless the built comment reports isReply false.
                            !it.isReply
                        },
                    )
                }
            }
        }
    }
}
