/*
 * Gets a photo from the gallery repository and returns without change if none comes back. A URI
 * that passes validation replaces uris with just that URI; otherwise the validation error is
 * stored.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun ImageSelectorViewModel.takePhotoCoroutine() {
    val uri = galleryRepository.repository.pickMedia(MediaType.Photo)
        ?: return

    when (
        val validation = stringProvider.validate(uri)
    ) {
        is Result.Success -> mutableUiState.update {
            it.copy(uris = listOf(uri))
        }

        is Result.Failure -> mutableUiState.update {
            it.copy(error = validation.error)
        }
    }
}
