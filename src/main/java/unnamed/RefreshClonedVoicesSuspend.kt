/*
 * Reloads cloned voices in the view model's scope. A success replaces the voices in the UI state,
 * a failure keeps the current ones, and either way polling is ensured afterwards.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VoicesModalViewModel.refreshClonedVoices() {
    viewModelScope.launch {
        when (val result = clonedVoicesRepository.repository.getClonedVoices()) {
            is Result.Success -> {
                val cloned = result.value
                uiStateFlow.update { it.copy(voices = cloned) }
            }
            is Result.Failure -> {
                // the current voices are kept
            }
        }
        ensurePolling()
    }
}
