/*
 * Produces a local MP4 from a video item's first preview. It reuses a non-empty cached copy named
 * by the video id when one exists. Otherwise it downloads to a temp file on the IO dispatcher,
 * runs MediaRemuxer.transcodeTracks into the cache file, deletes the temp file, and returns the
 * cache Uri only if that file ended up non-empty. A missing URL, an exception or an empty output
 * all give null.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File

suspend fun MediaRemuxer.transcodeVideo(videoView: VideoItem?): Uri? = coroutineScope {
    try {
        val firstVideo = videoView?.previews?.firstOrNull()?.url
        if (firstVideo.isNullOrEmpty()) return@coroutineScope null
        val cachedFile =
            File(context.cacheDir, "video_${videoView?.videoId}.mp4")

        if (cachedFile.exists() && cachedFile.length() > 0) {
            return@coroutineScope cachedFile.toUri()
        }

        val tempFile =
            File(context.cacheDir, "temp_${videoView?.videoId}.mp4")

        val success = withContext(Dispatchers.IO) {
            transcodeBlock(
                firstVideo!!,
                tempFile
            )
        }

        if (success && tempFile.exists()) {
            MediaRemuxer.transcodeTracks(
                tempFile,
                cachedFile
            )

            tempFile.delete()
            if (cachedFile.exists() && cachedFile.length() > 0) return@coroutineScope cachedFile.toUri()
        }
    } catch (e: Exception) {
        // Any failure yields a null result
    }
    null
}

// Copies the remote video at url into file; false when nothing was written.
private fun transcodeBlock(url: String, file: File): Boolean {
    // use closes both streams even when copying throws.
    java.net.URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.length() > 0
}
