/*
 * Polls the view model's session repository for one creation by id, storing each fetched result in
 * the view model's maps and republishing its UI state. It shares the view model's resolving set
 * with other code: removing the id there ends the loop after the current fetch, and the loop
 * removes the id itself once the creation finishes or fails, or attempts run out.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AgentCreationResolver(
    private val viewModel: AgentViewModel,
    private val id: String
) {
    // Polls the creation until it finishes, fails or is no longer being resolved.
    suspend fun resolveCreation() {
        val maxAttempts = 104
        var attempt = 0
        while (attempt < maxAttempts) {
            val result = withContext(viewModel.syncDispatcher) {
                viewModel.sessionRepository.getCreation(id)
            }
            // Checked after the fetch, so a result that arrives after the id was dropped is never
            // written into the view model.
            if (id !in viewModel.resolving) return
            result.successOr(null)?.let { creation ->
                viewModel.modelsById[id] = creation
                val updatedItem = viewModel.toSessionItem(creation)
                viewModel.creationsById[id] = updatedItem
                viewModel.uiState.value = viewModel.buildUiState(viewModel.state)
                if (updatedItem.isFinished || updatedItem.isFailed) {
                    viewModel.resolving.remove(id)
                    return
                }
            }
            // The first 20 waits are 3 s and the remaining 84 are 10 s, so the loop waits at most
            // 60 s + 840 s = 900 s.
            val delayMs = if (attempt < 20) 3_000L else 10_000L
            delay(delayMs)
            attempt++
        }
        viewModel.resolving.remove(id)
    }
}
