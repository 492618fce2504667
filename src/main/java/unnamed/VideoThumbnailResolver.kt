package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thumbnails of remote videos: the first frame is read once, stored as a JPEG in the cache
 * directory and reused for the same URL afterwards.
 */
class VideoThumbnailResolver(private val context: Context) {

    /** The file URI of the thumbnail of [videoUrl], or null when no frame could be read. */
    suspend fun thumbnailFor(videoUrl: String): String? = withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, "video_thumbnails").apply { mkdirs() }
        val file = File(dir, "${videoUrl.hashCode().toUInt()}.jpg")
        if (file.length() > 0L) return@withContext Uri.fromFile(file).toString()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoUrl, HashMap())
            val frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: return@withContext null
            FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            Uri.fromFile(file).toString()
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    companion object {
        @JvmStatic
        suspend fun resolve(resolver: VideoThumbnailResolver, videoUrl: String): String? = resolver.thumbnailFor(videoUrl)
    }
}
