package unnamed

import android.net.Uri

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltarel.freepik.R

class VideoDownloadContinuation(
    private val fragment: VideoGeneratedFragment,
    private val url: String,
    private val videoView: GeneratedVideo
) {
    suspend fun run() {
        try {
            // A URL without a path segment falls back to an empty file name.
            val fileName = Uri.parse(url).lastPathSegment ?: ""
            val mediaId = videoView.id.toInt()
            fragment.downloadMediaUseCase.download(url, fileName, mediaId)
            fragment.notifyCreationsDownloadedUseCase.execute(
                listOf(videoView.id)
            )
        } catch (e: Exception) {
            ViewUtils2.showMessage(
                feedbackView = fragment.binding.root as ConstraintLayout,
                message = fragment.getString(R.string.error_download_unknown)
            )
        }
    }
}
