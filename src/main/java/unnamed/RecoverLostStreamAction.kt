/*
 * Re-fetches a session after its stream was lost and reconciles the view model with the result.
 * The fetch runs on the IO dispatcher. The outcome is applied only if the same session is still
 * shown, no other session is pending, and the messages still equal the snapshot in before.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

internal class RecoverLostStreamAction(
    private val viewModel: AgentViewModel,
    private val sessionId: String,
    private val before: List<AgentMessage>,
) {
    suspend operator fun invoke() {
        val g = withContext(viewModel.ioDispatcher) { viewModel.repository.getSession(sessionId) }
        if (viewModel.state.id != sessionId) return
        if (viewModel.pendingSessionId != null) return
        if (viewModel.state.messages != before) return
        when (g) {
            is ApiResult.LoadResultSuccess -> {
                // A true result from applyMessages stops here without flushing the queue.
                if (viewModel.applyMessages(g.value)) return
                viewModel.flushQueue()
            }
            is ApiResult.Failure -> when (val e = g.value) {
                is ApiError.Server -> viewModel.showError(e)
                is ApiError.SessionMissing -> viewModel.onSessionNotFound()
                else -> {
                    // Errors other than server or missing-session errors clear the streaming and
                    // loading flags.
                    viewModel.connectionLost = true
                    val s = viewModel.state
                    viewModel.updateState(
                        s.copy(
                            isStreaming = false,
                            isLoading = false,
                            errorMessage = "Connection lost",
                        ),
                    )
                }
            }
        }
    }
}
