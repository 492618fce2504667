/*
 * Launches a coroutine in the view model's scope that sends the current UI state's name,
 * description and visibility as a collection update. It then either clears the loading flag or
 * passes the returned error to setError.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun EditCollectionDialogViewModel.handleSuccess() {
    viewModelScope.launch {
        // Maps the boolean flag to the label string the update call takes, e.g. false gives the
        // private label.
        val collectionVisibility = if (uiState.value.isPublic) {
            CollectionType.COLLECTION_PUBLIC.label
        } else {
            CollectionType.COLLECTION_PRIVATE.label
        }

        when (
            val apiError = api.updateCollection(
                collectionId = collectionId,
                collectionTitle = uiState.value.name,
                collectionDescription = uiState.value.description,
                collectionVisibility = collectionVisibility
            )
        ) {
            // A null result counts as no error, so the state is updated in place.
            null -> {
                _uiState.update {
                    it.copy(
                        editingSuccessfully = false,
                        showLoading = false
                    )
                }
            }

            else -> setError(apiError)
        }
    }
}
