/*
 * Trims a video to a time range with the Media3 Transformer, writing an MP4 into the cache
 * directory and suspending until the export finishes. Listener callbacks resume the coroutine with
 * success or with the export exception. Cancellation posts a TransformerCanceller2 for the
 * transformer onto the main looper. A failure deletes the output file and becomes a Failure
 * result, while cancellation is rethrown.
 */
package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun trimVideo(
    holder: AppContextHolder2,
    input: Uri,
    startMs: Long,
    endMs: Long,
): Result2<File> {
    val outputFile = File(holder.context.cacheDir, "ttv_video_ref_trim_${System.currentTimeMillis()}.mp4")
    return try {
        suspendCancellableCoroutine { cont ->
            val clippingConfig = MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(startMs)
                .setEndPositionMs(endMs)
                .build()
            val mediaItem = MediaItem.Builder().setUri(input).setClippingConfiguration(clippingConfig).build()
            val edited = EditedMediaItem.Builder(mediaItem).build()
            val listener = object : Transformer.Listener {
                override fun onCompleted(composition: Composition, result: ExportResult) {
                    // The isActive guard keeps a callback that arrives after cancellation from
                    // resuming a continuation that is already finished.
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }

                override fun onError(composition: Composition, result: ExportResult, e: ExportException) {
                    if (cont.isActive) {
                        cont.resumeWithException(e)
                    }
                }
            }
            val transformer = Transformer.Builder(holder.context).addListener(listener).build()
            transformer.start(edited, outputFile.absolutePath)
            // The cancel work is posted to the main looper rather than run on the thread that
            // cancels.
            cont.invokeOnCancellation { Handler(Looper.getMainLooper()).post(TransformerCanceller2(transformer)) }
        }
        Result2.Success(outputFile)
    } catch (e: Throwable) {
        // Partial output is removed on every failure, cancellation included, before deciding
        // whether to rethrow.
        outputFile.delete()
        // Rethrowing lets the caller's coroutine cancel instead of receiving a Failure.
        if (e is CancellationException) throw e
        Result2.Failure(e.toAppError())
    }
}
