/*
 * Sends the dialog's name, description and visibility to MediaApi to edit the collection, with
 * count passed as its id. A non-null result goes to setError; otherwise the editing flags in state
 * are updated.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.flow.update

object EditCollectionSuccessJob {

    suspend fun EditCollectionDialogViewModel.handleSuccess() = (repository.api as MediaApi).editCollection(
        id = count,
        name = uiState.value.name,
        description = uiState.value.description,
        typeCollection = if (uiState.value.isPublic) CollectionType.COLLECTION_PUBLIC.label else CollectionType.COLLECTION_PRIVATE.label
    )?.let { error ->
        setError(error)
    } ?: state.update {
        it.copy(
            editingSuccessfully = false,
            editCollectionEnabled = false
            )
    }

}
