/*
 * Shows the delete confirmation dialog when the repository setting is on; otherwise starts
 * scanAllFiles without asking.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CollectionDetailViewModel.checkShowRemoveFromCollectionConfirmationDialog() {
        // first() reads only the setting's current value, then stops collecting.
        if (collectionRepository.isRemoveFromCollectionConfirmationEnabled().first()) {
            _uiStateFlow.update { it.copy(showDeleteConfirmationDialog = true) }
        } else {
            viewModelScope.launch {
                scanAllFiles()
            }
        }
    }
