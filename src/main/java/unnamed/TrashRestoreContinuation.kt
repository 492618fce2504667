/*
 * Restores trashed creations by id in viewModelScope and mirrors the outcome into _state: success
 * drops those ids from the list, selection and adapter items in one update, and failure logs and
 * sets showError.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

fun TrashFragmentViewModel.executeRestore(
    ids: List<Long>
) {
    viewModelScope.launch {
        // Set before the use case runs so the busy flag covers the whole call; both branches clear
        // it again.
        _state.update { it.copy(isProcessing = true) }

        when (val result = restoreCreationsUseCase(ids)) {
            is Outcome.Success -> {
                analytics.trackRestore()
                _state.update { state ->
                    val updatedList = state.allCreations.filter { creation ->
                        creation.creationId !in ids
                    }
                    // Example: selection {1,2,3} after restoring ids [2,5] becomes {1,3}, giving a
                    // count of 2.
                    val updatedSelectedIds = state.selectedCreationIds.subtract(ids.toSet())
                    state.copy(
                        isProcessing = false,
                        isRestoring = true,
                        emptyView = updatedList.isEmpty(),
                        allCreations = updatedList,
                        selectedCreationIds = updatedSelectedIds,
                        isMultiSelectionMode = state.isMultiSelectionMode && updatedSelectedIds.isNotEmpty(),
                        selectedCreationsCount = updatedSelectedIds.size,
                        listAdapter = buildListItems(
                            allCreations = updatedList,
                            selectedCreationIds = updatedSelectedIds,
                            hasMorePages = state.hasMorePages
                        )
                    )
                }
            }
            is Outcome.Failure -> {
                val error = result.error
                Timber.tag("Freepik Debug").a("Freepik debug - Error restoring creations: $error")
                // On failure the list and selection are kept unchanged.
                _state.update { it.copy(isProcessing = false, showError = true) }
            }
        }
    }
}
