/*
 * Gets a frame image into a local file on the IO dispatcher, decodes it within a size bound and
 * can centre-crop it to a "w:h" ratio before upload. http and https URIs go through the frame
 * downloader, and other schemes go through its client. The resulting path goes to
 * decodeAndResizeAndOptionallyCrop, which reads the bounds first, decodes with a power-of-two
 * sample and then scales to the exact target. A null URI, a failed download, unreadable bounds or
 * a failed decode all yield null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.graphics.scale
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareFrameForUploadJob(
    uri: Uri?,
    ttvFrameDownloader: TtvFrameDownloader,
    constraints: ImageConstraints?,
    applyAspectRatioCrop: Boolean,
    aspectRatio: String?
): Bitmap? = withContext(Dispatchers.IO){
    if (uri == null) return@withContext null

    // Make sure the frame is available as a local file; remote URLs are downloaded first.
    val localUri = runCatching {
        // runCatching turns any error thrown while downloading into null, and that null ends the
        // job with a null bitmap.
        if (uri.scheme == "http" || uri.scheme == "https") {
            ttvFrameDownloader.downloadFrame(uri)
        } else {
            ttvFrameDownloader.client.download(uri)
        }
    }.getOrNull() ?: return@withContext null

    return@withContext decodeAndResizeAndOptionallyCrop(
        constraints = constraints,
        imagePath = localUri.absolutePath,
        aspectRatio = aspectRatio,
        applyAspectRatioCrop = applyAspectRatioCrop
    )
}

private fun decodeAndResizeAndOptionallyCrop(
    constraints: ImageConstraints?,
    imagePath: String,
    aspectRatio: String?,
    applyAspectRatioCrop: Boolean
): Bitmap? {

    // Cap for each side whenever constraints, or its maxWidth or maxHeight, is null.
    val hiResMax = 2000

    val imageFile = imagePath

    val hiResBitmap = run {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile, options)
        var bmp: Bitmap? = null
        val origW = options.outWidth
        val origH = options.outHeight
        // The bounds-only decode just fills outWidth and outHeight. If either is not positive, bmp
        // stays null and the function returns null.
        if (origW > 0 && origH > 0) {
            val maxW = constraints?.maxWidth ?: hiResMax
            val maxH = constraints?.maxHeight ?: hiResMax
            val forceScale = origW > maxW || origH > maxH
            if (forceScale) {
                // The smaller factor is applied to both sides, which keeps the aspect ratio. A
                // 4000x3000 image with no constraints gets scale min(0.5, 0.667) = 0.5, giving a
                // 2000x1500 target.
                val scale = min(maxW.toFloat() / origW, maxH.toFloat() / origH)
                val targetW = (origW * scale).roundToInt()
                val targetH = (origH * scale).roundToInt()
                // First decode bounded
                var sample = 1
                val half = Pair(origW / 2, origH / 2)
                // sample doubles only while half the original, divided by it, still reaches the
                // target on both sides, so the decode is never smaller than the target. With half
                // 2000x1500 and target 2000x1500, sample 1 passes and 2 fails, so inSampleSize
                // becomes 2.
                while (half.second / sample >= targetH && half.first / sample >= targetW) sample *= 2
                val opts2 = BitmapFactory.Options().apply { inSampleSize = sample; inJustDecodeBounds = false }
                bmp = BitmapFactory.decodeFile(imageFile, opts2)
                // If the decoded size differs from the target, scale to it with filtering
                if (bmp != null && (bmp.width != targetW || bmp.height != targetH)) {
                    bmp = bmp.scale(targetW, targetH)
                }
            } else {
                // Images already within both limits are decoded at full size.
                val opts2 = BitmapFactory.Options().apply { inJustDecodeBounds = false }
                bmp = BitmapFactory.decodeFile(imageFile, opts2)
            }
        }
        bmp
    } ?: return null

    // Optionally crop hi-res bitmap to match selected ratio before uploading
    val croppedHiResBitmap = if (applyAspectRatioCrop && aspectRatio != null) {
        val parts = aspectRatio.split(":")
        if (parts.size == 2) {
            val rw = parts[0].toFloatOrNull(); val rh = parts[1].toFloatOrNull()
            if (rw != null && rh != null) {
                val targetRatio = rw / rh
                val src = hiResBitmap
                val srcRatio = src.width.toFloat() / src.height.toFloat()
                when {
                    // Wider than the target ratio: a 2000x1000 bitmap with "1:1" keeps newW 1000,
                    // starting at x = 500.
                    srcRatio > targetRatio -> {
                        // Trim width
                        val newW = (src.height * targetRatio).roundToInt()
                        val x = (src.width - newW) / 2
                        Bitmap.createBitmap(src, x, 0, newW, src.height)
                    }
                    // Taller than the target ratio: a 2000x1500 bitmap with "16:9" keeps newH =
                    // round(2000 / 1.778) = 1125, starting at y = 187.
                    srcRatio < targetRatio -> {
                        // Trim height
                        val newH = (src.width / targetRatio).roundToInt()
                        val y = (src.height - newH) / 2
                        Bitmap.createBitmap(src, 0, y, src.width, newH)
                    }
                    else -> src
                }
            } else hiResBitmap
        } else hiResBitmap
    } else hiResBitmap

    // When no crop applies, this is the same bitmap instance that was decoded.
    return croppedHiResBitmap
}
