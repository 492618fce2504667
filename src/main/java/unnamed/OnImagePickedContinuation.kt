/*
 * Uploads a picked image and folds the outcome into the generator's UI state.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun MusicGeneratorFragmentViewModel.onImagePicked(uri: Uri) {
    // The upload runs on the IO dispatcher. Every branch clears imageUploading, and success
    // appends result.value to imageUrls, so [a] becomes [a, b].
    when (val result = withContext(Dispatchers.IO) { uploadImageToSession(sessionStore, uri) }) {
        is ResultWrapper.Success -> _uiState.update { current ->
            current.copy(
                imageUploading = false,
                imageUrls = current.imageUrls + result.value,
            )
        }
        is ResultWrapper.Failure -> _uiState.update { current ->
            if (result.value is ApiError.UserBanned) {
                // A banned user is reported through userBanned rather than through the error
                // sheet.
                current.copy(userBanned = result.value, imageUploading = false)
            } else {
                // Any other failure shows a dismissible generic error sheet with the image error
                // message.
                current.copy(
                    imageUploading = false,
                    gate = ErrorSheet(
                        R.drawable.ic_error,
                        R.string.music_generator_error_generic_title,
                        resourceProvider.getStringById(R.string.music_generator_image_error),
                        R.string.understood,
                        ErrorAction.Dismiss,
                    ),
                )
            }
        }
    }
}
