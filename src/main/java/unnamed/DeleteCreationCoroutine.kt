package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun FolderContentViewModel.deleteCreation(creation: CreationView) {
    viewModelScope.launch {
        // Selection is cleared and the list reloaded only on success. On failure the selection
        // stays and a generic error is set.
        if (repository.deleteCreation(creation.id.toString())) {
            _uiState.update { it.copy(shouldClearSelection = true) }
            loadCreations(2)
        } else {
            _uiState.update { it.copy(errorMessage = ApiError.MessageError(0)) }
        }
    }
}
