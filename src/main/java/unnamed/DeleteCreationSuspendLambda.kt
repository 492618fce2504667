/*
 * Deletes one creation through the repository on the view model's scope. On success it flags the
 * deletion, records the deleted id and reloads the list as a first-time load; otherwise it stores
 * a delete error in the UI state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun MyCreationsViewModel.deleteCreation(creation: Creation) {
    viewModelScope.launch {
        val success = creationsRepository.deleteCreations(listOf(creation.id))
        if (success) {
            _uiState.update { state ->
                state.copy(deleteSuccess = true, lastDeletedIds = listOf(creation.id))
            }
            loadMyCreations(isFirstTime = true)
        } else {
            _uiState.update { state ->
                state.copy(error = ApiError.DeleteFailed(0))
            }
        }
    }
}
