package unnamed

import kotlinx.coroutines.flow.update

private suspend fun CollectionDetailFragmentViewModel.deleteCollection() {
    // deleteCollection returns null on success; any other value is the error shown.
    when (val result = repository.source.deleteCollection(collectionId)) {
        null -> {
            uiStateFlow.update { it.copy(isCollectionRemoved = true) }
        }
        else -> {
            uiStateFlow.update { it.copy(isCollectionRemoved = false, error = result) }
        }
    }
}
