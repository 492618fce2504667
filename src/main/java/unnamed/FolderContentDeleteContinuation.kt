/*
 * Finishes a multi-selection delete in two steps: it first updates the UI state optimistically,
 * then waits for the deletion to sync. The selected ids are copied before any state changes, so
 * clearing the selection later does not affect the ids being deleted. When the sync is confirmed,
 * the selection is cleared and the creations are reloaded; otherwise an error is put into the UI
 * state while the selection is kept.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun FolderContentDeleteContinuation(viewModel: FolderViewModel) {
        val ids = viewModel.selectedCreationIds.toList()

        // The items stay in the list, only deselected, until reloadCreations replaces the list
        // after a confirmed sync.
        val optimisticItems =
            viewModel.stateHolder.value.creationsList.map { item ->
                if (item is CreationView && item.id in ids) {
                    item.copy(isSelected = false)
                } else {
                    item
                }
            }

        viewModel._uiState.update { state ->
            state.copy(
                creationsList = optimisticItems,
                isMultiSelectionMode = false,
                selectedCreationsCount = 0,
                deleteSuccess = true,
            )
        }

        // The call suspends here, and the result decides between reloading and reporting an error.
        val deletionSynced = viewModel.foldersMapper.waitForDeletion(ids, null, viewModel.searchQuery)

        if (deletionSynced) {
            viewModel.selectedCreationIds.clear()
            viewModel.reloadCreations()
        } else {
            viewModel._uiState.update { state ->
                state.copy(
                    error = ApiError.Coded(0),
                )
            }
        }
    }
