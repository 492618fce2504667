/*
 * Shows loading, transcodes the video on Dispatchers.IO, passes the resulting Uri to updateUri,
 * then publishes the current video and hides loading.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun VideoDetailViewModel.transcodeVideo(videoView: VideoItem) {
    _state.update { page -> page.copy(showLoading = true) }

    val uri: Uri? = withContext(Dispatchers.IO) {
        filesHelper.transcodeVideo(videoView)
    }

    // A null Uri from the helper is still passed on to updateUri.
    isLoading = true
    updateUri(uri = uri)

    _state.update { page ->
        page.copy(videoView = currentVideo?.videoView, showLoading = false)
    }
}
