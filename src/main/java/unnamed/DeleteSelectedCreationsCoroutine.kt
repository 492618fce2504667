package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun MyCreationsViewModel.deleteSelectedCreations() {
    // Copies the ids before the suspending call, because selectedIds is cleared after a successful
    // delete.
    val savedCreations = selectedIds.toList()
    // Unmarks the selected creations in the current list before the deletion request.
    val updatedList = uiState.value.listAdapter.map { item ->
        if (item is CreationView && savedCreations.contains(item.id)) item.copy(isSelected = false) else item
    }
    // This state is published before the delete request, so the unmarked list shows while the
    // request runs.
    _uiState.update { it.copy(listAdapter = updatedList, isMultiSelectionMode = false, selectedCreationsCount = 0) }
    val success = creationsRepository.deleteCreations(savedCreations)
    // On success the deleted ids go into the state before the list is loaded again. On failure the
    // selection is kept and an ApiError.Coded(0) is set.
    if (success) {
        selectedIds.clear()
        _uiState.update { it.copy(deleteSuccess = true, lastDeletedIds = savedCreations) }
        loadMyCreations(isFirstTime = true)
    } else {
        _uiState.update { it.copy(error = ApiError.Coded(0)) }
    }
}
