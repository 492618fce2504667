package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun MyCreationsViewModel.deleteCreation(creation: Creation) {
    viewModelScope.launch {
        val success = creationsUseCase.repository.deleteCreation(creation.id.toString())
        if (success) {
            uiState.update { state ->
                state.copy(creationDeleted = true, deletedCreationIds = setOf(creation.id))
            }
            // Refresh runs only after a successful delete; state already marks the id deleted.
            refresh(true)
        } else {
            // A failed delete only sets the error and skips the refresh.
            uiState.update { state ->
                state.copy(error = ApiError.DeleteFailed(0))
            }
        }
    }
}
