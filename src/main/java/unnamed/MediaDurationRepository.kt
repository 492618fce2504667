package unnamed

import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Measures the length of a remote or local media file. */
class MediaDurationRepository {

    /** The duration in seconds read from the media's metadata; 0.0 when it can't be read. */
    suspend fun getDurationSeconds(url: String): Double = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            if (url.startsWith("http", ignoreCase = true)) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            millis / 1000.0
        } catch (e: Exception) {
            0.0
        } finally {
            runCatching { retriever.release() }
        }
    }
}
