/*
 * Runs the steps that follow a generated video download. It takes a file name from the URL's last
 * path segment and reports it with the video id to the fragment's analytics helper, then saves
 * that id as a tag. Any exception shows a generic download error snackbar.
 */
package unnamed

import android.net.Uri

import com.daltarel.freepik.R
import unnamed.VideoGeneratedViewModel.GeneratedVideo

class VideoDownloadContinuation(
    private val fragment: VideoGeneratedFragment,
    private val url: String,
    private val videoView: GeneratedVideo
) {
    suspend fun run() {
        try {
            // A URL with no path segment yields an empty file name rather than null.
            val fileName = Uri.parse(url).lastPathSegment ?: ""
            val mediaId = videoView.id.toInt()
            fragment.analyticsHelper(url, fileName, mediaId)
            fragment.navigationHelper.saveTags(
                listOf(videoView.id.toString())
            )
        } catch (e: Exception) {
            fragment.binding!!.root.showSnackbar(
                text = fragment.getString(R.string.error_download_unknown)
            )
        }
    }
}
