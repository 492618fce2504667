/*
 * Runs the rename use case on dispatcher and then updates the displayed title. On success it
 * applies the title the use case returned. On failure it restores previous, or an empty string
 * when previous is null, and shows the error.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel
import kotlinx.coroutines.withContext

suspend fun AgentHistoryFragmentViewModel.renameSession(
    sessionId: String,
    optimistic: String,
    previous: String?,
) {
    when (val result = withContext(dispatcher) { renameSessionUseCase.rename(sessionId, optimistic) }) {
        is ApiResult.LoadResultSuccess -> updateSessionTitle(sessionId, result.value)
        is ApiResult.Failure -> {
            // Roll back the optimistic title
            updateSessionTitle(sessionId, previous.orEmpty())
            showError(result.value)
        }
    }
}
