/*
 * Saves edits to a user collection. It shows loading, picks the public or private type label from
 * the UI state, and passes the id, user id, tracking value, name, description and type to the
 * repository.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun EditCollectionDialogViewModel.editCollections(id: Int, name: String, description: String){
    _uiState.update { it.copy(showLoading = true) }
    val type = if (uiState.value.isPublic) {
        CollectionType.COLLECTION_PUBLIC.label
    } else {
        CollectionType.COLLECTION_PRIVATE.label
    }
    val resource =
        (repository.root as CollectionsRepository).searchImages(
            id,
            (repository.layout as UserIdProvider).userId.getOrDefault(),
            (repository.planTitleTv as Analytics).tracking(),
            name,
            description,
            type
        )

    // A non-null result is treated as an error; otherwise a reload runs in a new coroutine.
    if (resource != null) {
        setError(resource)
    } else {
        scope.launch {
            revisionAndReload()
        }
    }
}
