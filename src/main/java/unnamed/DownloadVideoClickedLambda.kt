package unnamed

import android.net.Uri
import com.daltarel.freepik.R

internal suspend inline fun VideoGeneratedFragment.downloadVideoClicked(
    videoUrl: String,
    videoView: GeneratedVideo,
) {
    // Tags are saved only after the download call returns normally. Any exception shows the same
    // generic error.
    try {
        downloadMediaUseCase.download(
            url = videoUrl,
            fileName = Uri.parse(videoUrl).lastPathSegment ?: "",
            type = videoView.id.toInt()
        )
        notifyCreationsDownloadedUseCase.saveTags(listOf(videoView.id))
    } catch (e: Exception) {
        showSnackbar(
            view = binding.root,
            text = getString(R.string.error_download_unknown)
        )
    }
}
