/*
 * Downloads images into temporary cache files and decodes files into scaled bitmaps.
 * decodeScaledBitmap reads the bounds first and picks a target with a long side of 2000, with each
 * side at least 512. It then decodes with a power-of-two sample size and scales to that exact
 * target.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.Request

class VideoThumbnailLoader(val context: Context, val listener: FallbackDataSource) {
    /**
     * One client per loader, reused by every download it makes.
     */
    val httpClient = OkHttpClient()

    companion object {
        @JvmStatic
        fun decodeScaledBitmap(file: File): Bitmap {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded.
            BitmapFactory.decodeFile(file.absolutePath, options)

            val width = options.outWidth
            val height = options.outHeight
            val resolution = 2000

            var newWidth = resolution
            val newHeight: Int
            // Since the short side divided by scale is 2000, the long side always comes out as
            // 2000 and the short side keeps the ratio: 4000x3000 gives 2000x1500, and any square
            // gives 2000x2000.
            if (width != height) {
                val scale = Math.min(width, height) / 2000.0f

                val value2 = (options.outWidth / scale).roundToInt()
                val value3 = (options.outHeight / scale).roundToInt()
                if (options.outWidth > options.outHeight) {
                    newWidth = Math.min(value2, resolution)
                    newHeight = (options.outHeight.toFloat() / options.outWidth * newWidth).roundToInt()
                } else {
                    newHeight = Math.min(value3, resolution)
                    newWidth = (options.outWidth.toFloat() / options.outHeight * newHeight).roundToInt()
                }
            } else {
                newHeight = resolution
            }

            val minImageWidth = 512
            val minImageHeight = 512

            // Each side is raised to at least 512 on its own, so a very thin image changes ratio:
            // 5000x1000 gives 2000x400, then 2000x512.
            val adjustedWidth = Math.max(newWidth, minImageWidth)
            val adjustedHeight = Math.max(newHeight, minImageHeight)

            val (targetWidth, targetHeight) = Pair(adjustedWidth, adjustedHeight)
            val decodeOptions = BitmapFactory.Options()

            val options2 = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, options2)
            val inputSize = Pair(options2.outWidth, options2.outHeight)
            val inputWidth = inputSize.first
            val inputHeight = inputSize.second

            var inSampleSize = 1
            // inSampleSize doubles while the sampled halves still meet the target, giving the
            // largest power of two that keeps the decode at or above it: 4000x3000 to 2000x1500
            // stops at 2.
            if (inputHeight > targetHeight || inputWidth > targetWidth) {
                val halfHeight = inputHeight / 2
                val halfWidth = inputWidth / 2

                while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetWidth) {
                    inSampleSize *= 2
                }
            }
            decodeOptions.inSampleSize = inSampleSize
            decodeOptions.inJustDecodeBounds = false

            val bitmap = BitmapFactory.decodeFile(file.absolutePath, decodeOptions)

            val filter = true

            // Filtered scaling then stretches or shrinks the sampled bitmap to exactly the target
            // size.
            return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, filter)
        }
    }

    /**
     * Returns null if any step throws or the response is not successful. A successful response
     * without a body still yields an empty file.
     */
    fun downloadToTempFile(uri: Uri): File? {
        return try {

            val url = uri.toString()

            val request = Request.Builder()
                .url(url)
                .build()

            val call = httpClient.newCall(request)
            // use closes the response on every path, including the early null return for a
            // non-success status.
            FirebasePerfOkHttpClient.execute(call).use { executionResult ->
                if (!executionResult.isSuccessful) return null
                val stream: InputStream? = executionResult.body?.byteStream()
                val file = File.createTempFile("temp_frame_image_" + System.currentTimeMillis(), ".jpg", context.cacheDir)
                val output: FileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
                // use closes the output even if the copy throws, and that exception then leads to
                // the null return below.
                output.use {
                    if (stream != null) {
                        stream.copyTo(output, 8192)
                    }
                }
                file
            }
        } catch (e: Exception) {
            null
        }
    }
}
