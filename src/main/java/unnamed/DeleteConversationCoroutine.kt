/*
 * Suspends while the view model's user repository deletes the conversation with this id.
 */
package unnamed

class DeleteConversationCoroutine(
    private val viewModel: ConversationsViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        viewModel.userRepository.value.deleteConversation(id)
    }
}
