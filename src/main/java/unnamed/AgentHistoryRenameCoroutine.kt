/*
 * Saves a new conversation title on the IO dispatcher, then shows the stored title on success, or
 * restores the previous one (empty if null) and shows the error on failure.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel
import kotlinx.coroutines.withContext

private suspend fun AgentHistoryFragmentViewModel.renameCoroutine(
    sessionId: String,
    optimistic: String,
    previous: String?,
) {
    when (val result = withContext(ioDispatcher) { chatRepository.updateTitle(sessionId, optimistic) }) {
        is Result2.Success -> renameConversation(sessionId, result.data)
        is Result2.Failure -> {
            renameConversation(sessionId, previous.orEmpty())
            showError(result.error)
        }
    }
}
