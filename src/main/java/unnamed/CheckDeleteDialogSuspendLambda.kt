/*
 * Reads the stored delete-confirmation flag once in the view model's scope. When it is true, the
 * UI state is copied with the dialog shown. Otherwise saveData(true) runs in a second coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun CollectionDetailFragmentViewModel.checkShowDeleteConfirmationDialog() {
    viewModelScope.launch {
        val flow = dataStoreManager.localSource.context.dataStore
            .data
        // A missing key reads as false, since only an exact true passes the check.
        val isEnabled = flow.map { preferences -> preferences[SHOW_DELETE_CONFIRMATION_KEY] == true }.first()

        if (isEnabled) {
            _uiState.update { current ->
                current.copy(
                    showDeleteConfirmationDialog = true,
                )
            }
        } else {
            viewModelScope.launch {
                dataStoreManager.saveData(true)
            }
        }
    }
}
