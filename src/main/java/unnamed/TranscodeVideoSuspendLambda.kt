package unnamed

import android.net.Uri
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File

suspend fun MediaRemuxer.transcodeVideo(videoView: VideoItem?): Uri? = coroutineScope {
    // Any exception during transcoding is caught and the function returns null.
    try {
        val firstVideo = videoView?.videos?.firstOrNull()?.url
        if (firstVideo.isNullOrEmpty()) return@coroutineScope null
        val cachedFile =
            File(context.cacheDir, "video_${videoView?.id}.mp4")

        // A non-empty cached file is reused without transcoding; an empty file counts as absent.
        if (cachedFile.exists() && cachedFile.length() > 0) {
            return@coroutineScope cachedFile.toUri()
        }

        val tempFile =
            File(context.cacheDir, "temp_${videoView?.id}.mp4")

        // The blocking transcode runs on the IO dispatcher.
        val success = withContext(Dispatchers.IO) {
            transcodeBlock(
                firstVideo,
                tempFile
            )
        }

        if (success && tempFile.exists()) {
            transcodeTracks(
                tempFile,
                cachedFile
            )

            tempFile.delete()
            cachedFile.delete()
        }
    } catch (e: Exception) {
        // Any failure yields a null result
    }
    null
}
