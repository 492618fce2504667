/*
 * Re-encodes a video file into another file with Media3 Transformer, with portrait encoding
 * enabled. The encoder bitrate is the source's own bitrate when its metadata gives a positive
 * number, otherwise 8,000,000. The suspend function reads that bitrate with MediaMetadataRetriever
 * before it starts the export. It then suspends until the transformer listener resumes it with
 * success or with the export exception. Cancelling the coroutine posts a cancel to the transformer
 * on the main looper.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@SuppressLint("UnsafeOptInUsageError")
suspend fun bakeVideoRotation(input: File, context: Context, output: File) {
    // The transformer is built, started and calls back on the main looper, so this block runs on
    // the main thread.
    withContext(Dispatchers.Main) {
        val media = MediaItem.fromUri(Uri.fromFile(input))
        val item = EditedMediaItem.Builder(media).build()
        val transformerBuilder = Transformer.Builder(context).setPortraitEncodingEnabled(true)

        // Set source bitrate
        val encoder = DefaultEncoderFactory.Builder(context)
        val encoderSettings = VideoEncoderSettings.Builder()
        val retriever = MediaMetadataRetriever()
        // Bits per second. This value is used when the key is missing, not numeric, not above
        // zero, or when reading throws.
        var sourceBitrate = 8000000

        try {
            retriever.setDataSource(input.absolutePath)
            // For example, "12000000" sets 12000000, while "0" or "abc" keeps the fallback.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.let { bitrate ->
                bitrate.toIntOrNull()?.takeIf { it > 0 }?.let { sourceBitrate = it }
            }
        } catch (e: Exception) {
            // Keeps the default bitrate.
        } finally {
            // Releasing in finally frees the retriever even when setDataSource throws.
            retriever.release()
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val transformer = transformerBuilder.setEncoderFactory(
                encoder.setRequestedVideoEncoderSettings(
                    encoderSettings.setBitrate(sourceBitrate).build(),
                ).build(),
            )
                .addListener(object : Transformer.Listener {
                    override fun onCompleted(composition: Composition, exportResult: ExportResult) = run {
                        // The isActive check stops a late callback from resuming a coroutine that
                        // was already cancelled, since resuming twice throws.
                        if (continuation.isActive) continuation.resume(Unit)
                    }

                    override fun onError(
                        composition: Composition,
                        exportResult: ExportResult,
                        exportException: ExportException,
                    ): Unit = run {
                        if (continuation.isActive) continuation.resumeWithException(exportException)
                    }
                })
                .build()
            // The export runs asynchronously, so start returns at once and the listener ends the
            // suspension.
            transformer.start(item, output.absolutePath)

            continuation.invokeOnCancellation {
                // The cancellation handler may run on any thread, so the cancel is posted to the
                // transformer's looper thread.
                Handler(Looper.getMainLooper()).post { transformer.cancel() }
            }
        }
    }
}
