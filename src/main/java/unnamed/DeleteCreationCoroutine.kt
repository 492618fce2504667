/*
 * Deletes one creation by its id string inside a view-model coroutine; on success it clears the
 * selection, leaves multi-selection mode and reloads the folder, otherwise it records a coded
 * error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun FolderViewModel.deleteCreation(creation: CreationView) {
    viewModelScope.launch {
        if (foldersMapper.deleteCreation(creation.id.toString())) {
            selectedCreationIds.clear()
            _uiState.update { it.copy(deleteSuccess = true, isMultiSelectionMode = false, selectedCreationsCount = 0) }
            reloadCreations(loadFolder = true)
        } else {
            _uiState.update { it.copy(error = ApiError.Coded(0)) }
        }
    }
}
