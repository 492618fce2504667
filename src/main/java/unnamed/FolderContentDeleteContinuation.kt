package unnamed

import kotlinx.coroutines.flow.update

private suspend fun FolderContentDeleteContinuation(viewModel: FolderViewModel) {
        // Snapshot the ids, because the set is cleared later while they are still needed for the
        // wait.
        val ids = viewModel.selectedCreationIds.toList()

        val optimisticItems =
            viewModel.readOnlyUiState.value.creationsList.map { item ->
                if (item is CreationView && item.creationId in ids) {
                    item.copy(isSelectedInMultiSelect = false)
                } else {
                    item
                }
            }

        // The UI is updated before the deletion is confirmed.
        viewModel.uiState.update { state ->
            state.copy(
                creationsList = optimisticItems,
                isMultiSelectionMode = false,
                selectedCreationsCount = 0,
                deleteSuccess = true,
            )
        }

        val deletionSynced = viewModel.foldersMapper.waitForDeletion(ids, null, viewModel.searchQuery)

        // selectedCreationIds is cleared only once the deletion is confirmed.
        if (deletionSynced) {
            viewModel.selectedCreationIds.clear()
            viewModel.reloadCreations()
        } else {
            viewModel.uiState.update { state ->
                state.copy(
                    error = ApiError.MessageError(0),
                )
            }
        }
    }
