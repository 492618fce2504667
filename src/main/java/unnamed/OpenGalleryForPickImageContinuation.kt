/*
 * Fetches photos through the view model's repository and writes the outcome into uiState, as
 * either the chosen gallery URI or an error.
 */
package unnamed

/**
 * Only the first URI is kept when photos come back; an empty list reports ApiError.NoImageSelected
 * instead.
 */
private suspend fun SearchByImageOptionsFragmentViewModel.openGalleryForPickImage() {
    // The when has only an else branch, so the result passes through unchanged.
    val uris = when (val result = repository.fetchPhotos()) {
        else -> result
    }

    if (uris.isNotEmpty()) {
        // Repeats read, copy and compareAndSet until no concurrent update intervenes, so fields
        // changed meanwhile are not lost.
        while (true) {
            val oldValue = uiState.value
            if (uiState.compareAndSet(
                    oldValue,
                    oldValue.copy(
                        galleryUris = uris[0]
                    )
                )
            ) break
        }
    } else {
        while (true) {
            val oldValue = uiState.value
            if (uiState.compareAndSet(
                    oldValue,
                    oldValue.copy(
                        errorMessage = ApiError.NoImageSelected
                    )
                )
            ) break
        }
    }
}
