/*
 * Passes a generated video's URL, its last path segment (empty when absent) and its id to
 * analyticsHelper, then saves the id as a tag; any exception shows an error snackbar instead.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import unnamed.VideoGeneratedViewModel.GeneratedVideo

internal suspend inline fun VideoGeneratedFragment.downloadVideoClicked(
    videoUrl: String,
    videoView: GeneratedVideo,
) {
    try {
        analyticsHelper(
            url = videoUrl,
            filename = Uri.parse(videoUrl).lastPathSegment ?: "",
            fileId = videoView.id.toInt()
        )
        navigationHelper.saveTags(listOf(videoView.id.toString()))
    } catch (e: Exception) {
        binding!!.root.showSnackbar(
            text = getString(R.string.error_download_unknown)
        )
    }
}
