package unnamed

import kotlinx.coroutines.flow.update

private suspend fun CollectionDetailFragmentViewModel.deleteCollection() {
    // deleteFolder returns null on success; any other value is the error shown.
    when (val result = deleteFolder(collectionId)) {
        null -> {
            _uiState.update { it.copy(isCollectionDeleted = true) }
        }
        else -> {
            _uiState.update { it.copy(isCollectionDeleted = false, error = result) }
        }
    }
}
