package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

// Deletes the session on the view model's dispatcher and restores the previous sessions if it fails
suspend fun DeleteSessionContinuation(viewModel: AgentViewModel, sessionId: String, previous: List<AgentSessionSummary>) {
    when (val result = withContext(viewModel.syncDispatcher) { DeleteSessionRepositoryContinuation(viewModel, sessionId) }) {
       is Result2.Success -> return
        is Result2.Failure -> {
            // Puts the caller's snapshot back before showing the error; on success the list is
            // left as it is.
            viewModel.sessions.value = previous
            viewModel.showError(result.error)
        }
    }
}
