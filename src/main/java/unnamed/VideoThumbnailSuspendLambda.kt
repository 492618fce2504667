/*
 * Saves a video's first frame as a JPEG in the app cache and returns its file URI, or null for a
 * blank URL, a failure or a timeout. The file name comes from a SHA-256 of the URL, so later calls
 * for the same URL reuse a non-empty cached file. Extraction runs in an async child that races a
 * timeout. The shared AtomicBoolean lets both the timeout branch and the finally block call
 * closeResources, but only the first call closes anything.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

internal suspend fun GetVideoFirstFrameThumbnailUseCase
.extractFirstFrame(videoUrl: String, timeoutMs: Long): String? {
    if (videoUrl.isBlank()) return null

    val cacheDir = context.cacheDir
    val digest = MessageDigest.getInstance("SHA-256")
        .digest(videoUrl.toByteArray(Charsets.UTF_8))
    // Each of the 32 digest bytes becomes two lowercase hex digits (byte 0x0a gives "0a"), so the
    // name has 64 hex characters and is the same for the same URL.
    val fileName = "ref_video_thumb_${
        digest.joinToString("") { byte -> "%02x".format(byte) }
    }.jpg"
    val thumbnailFile = File(cacheDir, fileName)
    // An empty file counts as a cache miss and is overwritten below.
    if (thumbnailFile.exists() && thumbnailFile.length() > 0) {
        return "file://${thumbnailFile.absolutePath}"
    }

    val retriever = MediaMetadataRetriever()
    val dataSource = UriMediaDataSource(cacheFactory, Uri.parse(videoUrl))
    val resourcesClosed = AtomicBoolean(false)

    return try {
        val bitmap = coroutineScope {
            val extraction = async {
                runCatching {
                    retriever.setDataSource(dataSource)
                    extractFrame(retriever)
                }.onFailure { error ->
                    Timber.tag("Northwind Debug").e(error, "Northwind debug - first frame extraction failed for $videoUrl")
                }.getOrNull()
            }
            // Null covers both a timeout and an extraction that failed inside runCatching, so both
            // take the branch below.
            val result = withTimeoutOrNull(timeoutMs) { extraction.await() }
            if (result == null) {
                Timber.tag("Northwind Debug").w("Northwind debug - first frame extraction gave up after ${timeoutMs}ms for $videoUrl")
                // Releasing the source and retriever unblocks an extraction still in progress.
                closeResources(resourcesClosed, dataSource, retriever)
                extraction.cancel()
            }
            result
        }
        if (bitmap == null) return null
        FileOutputStream(thumbnailFile).use { output ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
        }
        bitmap.recycle()
        "file://${thumbnailFile.absolutePath}"
    } catch (cancellationException: CancellationException) {
        // Rethrown so that cancelling the caller is not turned into a null result.
        throw cancellationException
    } catch (error: Exception) {
        Timber.tag("Northwind Debug").d(error, "Northwind debug - failed to extract first frame from $videoUrl")
        null
    } finally {
        // Runs on every exit path.
        closeResources(resourcesClosed, dataSource, retriever)
    }
}

// Closes the data source and releases the retriever only once; failures are ignored.
private fun closeResources(
    resourcesClosed: AtomicBoolean,
    dataSource: UriMediaDataSource,
    retriever: MediaMetadataRetriever,
) {
    if (resourcesClosed.compareAndSet(false, true)) {
        runCatching { dataSource.close() }
        runCatching { retriever.release() }
    }
}
