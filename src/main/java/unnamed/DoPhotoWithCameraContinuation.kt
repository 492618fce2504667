package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun DoPhotoWithCameraContinuation(photoSource: PhotoSource, state: MutableStateFlow<SearchByImageOptionsFragmentViewModel.UiState>) {
    // The cast throws if the repository returns null or anything other than a Uri.
    val uri = photoSource.repository.getImageUri(ImageSourceType.Photo) as Uri
    state.update { it.copy(uri = uri) }
}
