/*
 * Produces numberOfThumbnails bitmaps for a video. When the given ExoPlayer reports STATE_READY,
 * the work is handed to the extractor's ExoPlayer path. Otherwise a MediaMetadataRetriever
 * resolves the source and real duration, and evenly spaced timestamps are computed. Index ranges
 * are then split among parallel IO workers, each owning its own retriever and writing into one
 * shared array. Every failure except cancellation ends in placeholder bitmaps, and onThumbnail
 * reports each fallback thumbnail on the main thread as soon as it exists.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.VideoFrameExtractor2.MediaSource2

/**
 * Continuación para extracción de thumbnails
 */
class ExtractThumbnailsContinuation(
    private val videoFrameExtractor: VideoFrameExtractor2,
    private val exoPlayerInstance: ExoPlayer?,
    private val videoDurationMs: Long,
    private val thumbnailWidth: Int,
    private val thumbnailHeight: Int,
    private val numberOfThumbnails: Int,
    private val videoUri: Uri,
    private val onThumbnail: ((index: Int, bitmap: Bitmap) -> Unit)?
) {
    suspend operator fun invoke(): List<Bitmap> {
        return try {
            // INTENTO: extracción con ExoPlayer si está READY
            val isExoPlayerReady = withContext(Dispatchers.Main) {
                exoPlayerInstance?.playbackState == Player.STATE_READY
            }

            if (isExoPlayerReady && exoPlayerInstance != null) {
                // This returns directly, so any exception from the ExoPlayer path also reaches the
                // outer catch and becomes placeholders.
                return videoFrameExtractor.extractThumbnails(
                    exoPlayerInstance,
                    videoDurationMs,
                    thumbnailWidth,
                    thumbnailHeight,
                    numberOfThumbnails
                )
            }

            // FALLBACK: Extraer con MediaMetadataRetriever por lotes

            // Resolver fuente y duración real (si posible)
            val setupRetriever = MediaMetadataRetriever()
            // A failure to resolve becomes null here rather than an exception, so the code takes
            // the placeholder branch below instead of logging in the outer catch.
            val source =
                try { videoFrameExtractor.resolveSource(videoUri, setupRetriever) } catch (e: Exception) { null }
            if (source == null) {
                try { setupRetriever.release() } catch (e: Exception) { }
                return videoFrameExtractor.createPlaceholderBitmaps(
                    numberOfThumbnails,
                    thumbnailWidth,
                    thumbnailHeight
                )
            }

            // The duration is read before the setup retriever is released. If metadata is missing
            // or not a number, the caller's videoDurationMs in milliseconds is used instead.
            val actualMetadataDuration = setupRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toLongOrNull() ?: videoDurationMs
            try { setupRetriever.release() } catch (e: Exception) { }

            // Timestamps are in microseconds and include both ends. For example, 5 thumbnails over
            // 10000 ms give an interval of 10,000,000 / 4 = 2,500,000, producing 0, 2.5 s, 5 s,
            // 7.5 s and 10 s. A count of 0 or 1 yields only 0.
            val timestamps = buildList {
                val count = numberOfThumbnails
                val actualDurationUs = actualMetadataDuration * 1000
                if (count <= 1) add(0L) else {
                    val interval = actualDurationUs / (count - 1)
                    repeat(count) { i -> add(i * interval) }
                }
            }

            val bitmaps = arrayOfNulls<Bitmap>(numberOfThumbnails)

            coroutineScope {
                val total = numberOfThumbnails
                // Remote URLs use at most 3 parallel retrievers; local sources use at most 4, or
                // fewer when the device has fewer cores.
                val maxConcurrency = if (source is MediaSource2.RemoteUrl) 3 else minOf(
                    4,
                    Runtime.getRuntime().availableProcessors()
                )
                // The upper bound is never below 1, so the range stays valid. It also keeps the
                // number of workers from exceeding the number of thumbnails.
                val threads = maxConcurrency.coerceIn(1, total.coerceAtLeast(1))

                // Partir en chunks simples
                val chunks = mutableListOf<IntRange>()
                if (total > 0) {
                    // The first remainder chunks each get one extra index. For example, 10
                    // thumbnails over 3 workers give 0 until 4, 4 until 7 and 7 until 10.
                    val chunkSize = total / threads
                    val remainder = total % threads
                    var start = 0
                    repeat(threads) { t ->
                        val count = chunkSize + if (t < remainder) 1 else 0
                        if (count > 0) {
                            val end = start + count
                            chunks += start until end
                            start = end
                        }
                    }
                }

                val jobs = chunks.map { range ->
                    async(Dispatchers.IO) {
                        // If a worker cannot create its retriever, every index in its range gets a
                        // placeholder.
                        val retriever = try { videoFrameExtractor.createRetriever(source) } catch (e: Exception) { null }
                        try {
                            // On API 30 and later, RGB_565 is requested, which uses 2 bytes per
                            // pixel instead of 4.
                            val bitmapParams = if (retriever != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                MediaMetadataRetriever.BitmapParams().apply { setPreferredConfig(Bitmap.Config.RGB_565) }
                            } else null

                            for (idx in range) {
                                // If getScaledFrame returns null, only that index falls back to a
                                // placeholder.
                                val bmp = retriever?.let {
                                    videoFrameExtractor.getScaledFrame(it, timestamps[idx], thumbnailWidth, thumbnailHeight, bitmapParams)
                                } ?: videoFrameExtractor.createPlaceholderBitmap(idx, thumbnailWidth, thumbnailHeight)
                                // Workers write disjoint index ranges, so no slot is written
                                // twice. The progress callback runs on Main, and the worker
                                // suspends until the callback returns.
                                bitmaps[idx] = bmp
                                // Callback de progreso
                                onThumbnail?.let { cb ->
                                    withContext(Dispatchers.Main) { cb(idx, bmp) }
                                }
                            }

                        } finally {
                            // Releasing in finally frees the retriever even when the worker fails
                            // or is cancelled.
                            try { retriever?.release() } catch (e: Exception) { }
                        }
                    }
                }
                // A failure in any worker cancels the others and is rethrown out of coroutineScope
                // into the outer catch.
                jobs.joinAll()
            }

            // Any slot still null is filled with a placeholder, so the list always has
            // numberOfThumbnails entries.
            bitmaps.mapIndexed { i, bmp -> bmp ?: videoFrameExtractor.createPlaceholderBitmap(i, thumbnailWidth, thumbnailHeight) }

        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's cancellation is not turned into placeholder
            // results.
            if (e is CancellationException) throw e
            // Any other failure in either path returns placeholders instead of propagating.
            Timber.d(e, "VIDEO_TRIMMER: fallo en extracción")
            videoFrameExtractor.createPlaceholderBitmaps(
                numberOfThumbnails,
                thumbnailWidth,
                thumbnailHeight
            )
        }
    }
}
