/*
 * Loads a video's detail. On success it stores the detail on the view model, derives the share
 * link, related items and transcode item, picks a playback URI and publishes the new state. On
 * failure only the error is written to state.
 */
package unnamed

import android.net.Uri

import java.io.File

import kotlinx.coroutines.flow.update

internal suspend fun VideoDetailViewModel.VideoDetailLoadContinuation() {
    when (val result = eventSource.loadDetail(videoId)) {
        is ResultWrapper.Success -> {
            val wrapper = result.value
            currentVideo = wrapper
            shareLink = wrapper?.licenseType.orEmpty()
            relatedItems = wrapper?.options ?: arrayListOf()

            transcodeJob = wrapper?.let {
                ParcelableItem(
                    sessionId = videoId,
                    videoId = it.previewView?.url.orEmpty()
                )
            }

            // A missing or empty data list sets an error, yet the rest of the state is still
            // updated below.
            val emptyError = if (wrapper?.data.isNullOrEmpty()) ApiError.MessageError(0) else null

            val storedVideoUri = analytics
                .getStoredVideoFile(wrapper?.videoView?.id)
                ?.takeIf(File::exists)
                ?.let { Uri.fromFile(it) }

            // A stored file that exists on disk takes priority over the remote preferred video
            // file; with neither, the URI is null.
            val videoUri = when {
                storedVideoUri != null -> storedVideoUri
                wrapper != null -> wrapper.videoView.videoFiles
                    ?.getPreferredItem()
                    ?.url
                    ?.let { Uri.parse(it) }
                else -> null
            }

            // isLoading is set only for the local file path; the remote path leaves it unchanged.
            if (storedVideoUri != null) {
                isLoading = true
            }

            updateUri(videoUri)

            state.update { state ->
                state.copy(
                    videoView = currentVideo?.videoView,
                    info = if (wrapper != null) wrapper.data else emptyList(),
                    error = emptyError,
                    showLoading = false
                )
            }
        }

        is ResultWrapper.Failure -> {
            state.value = state.value.copy(
                error = result.error
            )
        }
    }
}
