/*
 * Builds evenly spaced, scaled thumbnail bitmaps of a video, either straight from a Uri or from
 * the media item an ExoPlayer is playing. Both paths open the video in a MediaMetadataRetriever
 * through resolveSource, which tries a direct data source first and then falls back to a
 * downloaded file or a filesystem path. Frames are then read through getScaledFrame. A frame that
 * can't be read is replaced by a shaded placeholder. The player path pauses playback, seeks for
 * each frame, and afterwards restores the old position and play state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds only the Context used for retriever data sources, content queries and Glide downloads, and
 * keeps no other state.
 */
class VideoFrameExtractor2(
    val context: Context
) {

    /**
     * Records which way a retriever's data source was set, so createRetriever can set up a new
     * retriever the same way.
     */
    sealed interface MediaSource2 {
        data class RemoteUrl(val url: String) : MediaSource2
        data class LocalPath(val path: String) : MediaSource2
        data class ContextUri(val uri: Uri) : MediaSource2
    }
    
    companion object {
        // Create solid-colour placeholder thumbnails, shaded by their index
        fun createPlaceholderBitmaps(count: Int, width: Int, height: Int): List<Bitmap> =
            (0 until count).map { index ->
                createPlaceholderBitmap(index, width, height)
            }
        
        fun createPlaceholderBitmap(index: Int, width: Int, height: Int): Bitmap {
            // RGB_565 uses two bytes per pixel and has no alpha, which an opaque fill doesn't
            // need.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            
            val paint = Paint().apply {
                // The shade steps by 10 per index and wraps within a range of 175, so gray stays
                // between 80 and 254: index 3 gives 110, and index 20 gives 80 + 200 % 175 = 105.
                val gray = 80 + (index * 10) % 175
                color = Color.rgb(gray, 90, 120)
            }
            val fillRect = bitmap.width.toFloat()
            val fillRect2 = bitmap.height.toFloat()
            canvas.drawRect(0f, 0f, fillRect, fillRect2, paint)
            return bitmap
        }
    }

    /**
     * Runs on the IO dispatcher with one retriever for all frames and releases it in finally. The
     * callback gets each frame, real or placeholder, on that thread as soon as it is made, before
     * the whole list returns.
     */
    suspend fun extractThumbnailsFromUri(
        videoUri: Uri,
        durationMs: Long,
        frameWidth: Int,
        frameHeight: Int,
        frameCount: Int,
        callback: ((index: Int, frame: Bitmap) -> Unit)? = null
    ): List<Bitmap> = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            // A source that can't be resolved yields all placeholders, but an exception thrown
            // inside resolveSource still reaches the caller.
            if (resolveSource(videoUri, retriever) == null) {
                return@withContext createPlaceholderBitmaps(frameCount, frameWidth, frameHeight)
            }
            // Frames span the whole duration with both ends included: 10000 ms and 5 frames give
            // an interval of 2500 and times 0, 2500, …, 10000 ms. These are multiplied by 1000
            // below because the retriever takes microseconds. A count of zero or less gives an
            // empty list.
            val interval = if (frameCount <= 1) 0L else durationMs / (frameCount - 1)
            (0 until frameCount).map { index ->
                (getScaledFrame(retriever, interval * index * 1000, frameWidth, frameHeight, null)
                    ?: createPlaceholderBitmap(index, frameWidth, frameHeight))
                    .also { callback?.invoke(index, it) }
            }
        } finally {
            retriever.release()
        }
    }
    
    /**
     * Frames come from a separate retriever for each timestamp; the player is only paused, seeked
     * and restored, and every player call runs on Dispatchers.Main.
     */
    suspend fun extractThumbnails(
        player: ExoPlayer,
        durationMs: Long,
        frameWidth: Int,
        frameHeight: Int,
        frameCount: Int
    ): List<Bitmap> {
        val thumbnails = mutableListOf<Bitmap>()
        
        val seekInfo = withContext(Dispatchers.Main) {
            prepareSeekInfo(player, durationMs)
        }
        
        // With no Uri on the current item there is nothing to open, so playback is left untouched.
        if (seekInfo.videoUrl == null) {
            return createPlaceholderBitmaps(frameCount, frameWidth, frameHeight)
        }
        
        val timestamps = buildList {
            // Unlike extractThumbnailsFromUri, a count of zero or less still yields one timestamp
            // at 0, and so one bitmap.
            if (frameCount <= 1) {
                add(0L)
            } else {
                // Uses the duration from prepareSeekInfo, which may be the player's own rather
                // than the argument.
                val interval = seekInfo.durationMs / (frameCount - 1).toLong()
                repeat(frameCount) { index ->
                    add(interval * index.toLong())
                }
            }
        }
        
        try {
            withContext(Dispatchers.Main) {
                pausePlayback(seekInfo, player)
            }
            
            for ((index, timeMs) in timestamps.withIndex()) {
                try {
                    withContext(Dispatchers.Main) {
                        player.seekTo(timeMs)
                    }
                    
                    // Twenty polls of 50 ms bound the wait to about one second; after that the
                    // frame is read even if the player is still buffering.
                    var attempts = 0
                    val maxAttempts = 20
                    
                    // Wait for the seek to settle, polling every 50 ms
                    while (attempts < maxAttempts && withContext(Dispatchers.Main) { isSeeking(player) }) {
                        delay(50)
                        attempts++
                    }
                    
                    // A fresh retriever per timestamp means the source is resolved again for every
                    // frame, including any Glide download. The retriever is released even if
                    // reading fails.
                    val bitmap = withContext(Dispatchers.IO) {
                        val retriever = MediaMetadataRetriever()
                        try {
                            resolveSource(seekInfo.videoUrl, retriever)?.let {
                                getScaledFrame(retriever, timeMs * 1000, frameWidth, frameHeight, null)
                            }
                        } finally {
                            retriever.release()
                        }
                    }
                    if (bitmap != null) {
                        thumbnails.add(bitmap)
                    } else {
                        thumbnails.add(createPlaceholderBitmap(index, frameWidth, frameHeight))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    thumbnails.add(createPlaceholderBitmap(index, frameWidth, frameHeight))
                }
            }
        } finally {
            // NonCancellable lets the restore run even if the coroutine was cancelled mid-loop.
            withContext(NonCancellable + Dispatchers.Main) {
                restorePlayback(seekInfo, player)
            }
        }
        
        return thumbnails
    }

    /** The player's source and length, and what [restorePlayback] puts back after the seeks. */
    class SeekInfo(val videoUrl: Uri?, val durationMs: Long, val wasPlaying: Boolean, val positionMs: Long)

    /** The player's duration wins when known; otherwise [durationMs]. */
    private fun prepareSeekInfo(player: ExoPlayer, durationMs: Long): SeekInfo = SeekInfo(
        videoUrl = player.currentMediaItem?.localConfiguration?.uri,
        durationMs = if (player.duration > 0) player.duration else durationMs,
        wasPlaying = player.isPlaying,
        positionMs = player.currentPosition,
    )

    private fun pausePlayback(seekInfo: SeekInfo, player: ExoPlayer) {
        if (seekInfo.wasPlaying) player.pause()
    }

    /** A seek is still running while the player buffers. */
    private fun isSeeking(player: ExoPlayer): Boolean = player.playbackState == Player.STATE_BUFFERING

    private fun restorePlayback(seekInfo: SeekInfo, player: ExoPlayer) {
        player.seekTo(seekInfo.positionMs)
        if (seekInfo.wasPlaying) player.play()
    }

    /**
     * Sets the retriever's data source as a side effect and returns the route that worked, or null
     * when every route fails. It can block on a network download, so both callers run it on
     * Dispatchers.IO.
     */
    suspend fun resolveSource(
        videoUrl: Uri,
        retriever: MediaMetadataRetriever
    ): MediaSource2? {
        val scheme = videoUrl.scheme
        // Remote Uris return from this branch whatever happens, so they never reach the
        // Context-based attempt below.
        if (scheme == "http" || scheme == "https") {
            return try {
                retriever.setDataSource(videoUrl.toString(), emptyMap())
                MediaSource2.RemoteUrl(videoUrl.toString())
            } catch (_: Exception) {
                // When setting the URL directly throws, Glide fetches it to a file. get() blocks
                // until that finishes, and a download error is logged and treated as no file.
                val downloaded = try {
                    Glide.with(context)
                        .asFile()
                        .load(videoUrl.toString())
                        .submit()
                        .get()
                } catch (e: Exception) {
                    Timber.d(e, "VIDEO_TRIMMER: error descargando video")
                    null
                }
                if (downloaded != null && downloaded.exists()) {
                    // An exception thrown here is not caught and reaches the caller.
                    retriever.setDataSource(downloaded.absolutePath)
                    MediaSource2.LocalPath(downloaded.absolutePath)
                } else {
                    null
                }
            }
        }
        
        return try {
            retriever.setDataSource(context, videoUrl)
            MediaSource2.ContextUri(videoUrl)
        } catch (_: Exception) {
            // A file Uri gives its path directly, and a content Uri is looked up in its DATA
            // column; a null cursor, an empty result or a query error all end as null.
            val localPath = try {
                when (scheme) {
                    "file" -> videoUrl.path
                    "content" -> {
                        val projection = arrayOf(MediaStore.Video.Media.DATA)
                        context.contentResolver.query(
                            videoUrl,
                            projection,
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            val column = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                            if (cursor.moveToFirst()) cursor.getString(column) else null
                        }
                    }
                    else -> null
                }
            } catch (_: Exception) {
                null
            }
            
            if (localPath != null) {
                retriever.setDataSource(localPath)
                MediaSource2.LocalPath(localPath)
            } else {
                null
            }
        }
    }
    
    /**
     * Builds a new retriever from a saved source. The caller must release it, and setDataSource
     * errors propagate.
     */
    fun createRetriever(source: MediaSource2): MediaMetadataRetriever {
        return MediaMetadataRetriever().also { retriever ->
            when (source) {
                is MediaSource2.ContextUri -> {
                    retriever.setDataSource(context, source.uri)
                }
                is MediaSource2.LocalPath -> {
                    retriever.setDataSource(source.path)
                }
                is MediaSource2.RemoteUrl -> {
                    retriever.setDataSource(source.url, emptyMap())
                }
            }
        }
    }
    
    /**
     * Returns the frame closest to timeUs (in microseconds), fitted inside frameWidth ×
     * frameHeight with its aspect ratio kept, or null on any error. Which branch runs depends on
     * the retriever APIs the device has.
     */
    fun getScaledFrame(
        retriever: MediaMetadataRetriever,
        timeUs: Long,
        frameWidth: Int,
        frameHeight: Int,
        bitmapParams: MediaMetadataRetriever.BitmapParams?
    ): Bitmap? {
        return try {
            // getScaledFrameAtTime exists only from API 27, so older devices decode the frame at
            // full size and scale it here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
                if (frame == null) return null
                // The smaller ratio makes the frame fit the box: 1080×1920 into 320×180 gives a
                // scale of 0.09375 and a 101×180 bitmap. coerceAtLeast(1) keeps a tiny ratio from
                // producing a zero size.
                val scale = minOf(
                    frameWidth / frame.width.toFloat(),
                    frameHeight / frame.height.toFloat()
                )
                val targetWidth = (frame.width * scale).toInt().coerceAtLeast(1)
                val targetHeight = (frame.height * scale).toInt().coerceAtLeast(1)
                val scaled = Bitmap.createScaledBitmap(frame, targetWidth, targetHeight, false)
                // createScaledBitmap can return the same bitmap when the size doesn't change, so
                // the source is recycled only when a copy was made.
                if (scaled != frame) {
                    frame.recycle()
                }
                scaled
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || bitmapParams == null) {
                retriever.getScaledFrameAtTime(
                    timeUs,
                    MediaMetadataRetriever.OPTION_CLOSEST,
                    frameWidth,
                    frameHeight
                )
            } else {
                retriever.getScaledFrameAtTime(
                    timeUs,
                    MediaMetadataRetriever.OPTION_CLOSEST,
                    frameWidth,
                    frameHeight,
                    bitmapParams
                )
            }
        } catch (_: Exception) {
            null
        }
    }
}
