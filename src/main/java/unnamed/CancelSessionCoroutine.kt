package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

/**
 * Cancels the agent run of [sessionId]; if that session is still the current one,
 * a successful cancel stops any ongoing streaming and a failure is shown as an error.
 */
class CancelSessionCoroutine(
    private val viewModel: AgentViewModel,
    private val sessionId: String,
) {
    suspend operator fun invoke() {
        val result = withContext(viewModel.syncDispatcher) {
            tryCall { viewModel.sendUseCase.settings.sender.cancelRun(sessionId) }
        }
        // The user may have switched sessions while the cancel ran, so a result for an older
        // session is dropped.
        if (viewModel.state.sessionId != sessionId) return

        when (result) {
            is Outcome.Success -> {
                val s = viewModel.state
                // Teardown only runs if a run is still active.
                if (s.isStreaming || s.isWaiting) {
                    viewModel.reconnectGeneration++
                    viewModel.refreshJob?.cancel()
                    viewModel.watchdogJob?.cancel()
                    viewModel.pollJob?.cancel()
                    // State is read again because the cancelled jobs may have updated it.
                    val current = viewModel.state
                    viewModel.updateState(current.finishStreaming(current.runId, showCopilotCue = false))
                    viewModel.sendNextPending()
                }
            }
            is Outcome.Failure -> {
                viewModel.showError(result.error)
            }
        }
    }
}
