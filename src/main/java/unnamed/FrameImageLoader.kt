/*
 * Downloads an image from a URI into a temp file in the app cache, decodes it at a reduced size
 * and then center-crops it to a "width:height" ratio. fetchFrame runs these three steps in order
 * on the IO dispatcher and stops with null as soon as the download or the decode gives null. The
 * client field is the only shared state, and every download goes through it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

class FrameImageLoader(
    val context: Context,
    val config: InteractionSourceExtensions
) {

    /**
     * Shared by every call to downloadToTempFile and passed with each request to OkHttpCall.
     */
    val client = PrettyPrinter()


    /**
     * Any exception during download or file write, or an unsuccessful response, gives null. A
     * successful response with no body still yields the temp file, left empty.
     */
    fun downloadToTempFile(uri:  Uri): File? {
        return try {
            val request = Request.Builder().url(uri.toString()).build()
            // The call runs synchronously on the calling thread, which is why fetchFrame switches
            // to Dispatchers.IO first. use closes the response on every exit, including the early
            // return below.
            FirebasePerfOkHttpClient.execute(OkHttpCall(client,request)).use { response ->
                if (!response.isSuccessful) return null
                // A missing body leaves this null, so the copy below is skipped and the temp file
                // stays empty.
                val inputStream = response.body?.byteStream()

                // Each call gets a new uniquely named file, and the ".jpg" suffix is applied
                // whatever the response content is.
                val tempFile = File.createTempFile("temp_frame_image", ".jpg", context.cacheDir)
                val outputStream = SentryFileOutputStream.Factory.create(FileOutputStream(tempFile), tempFile)

                // use closes the output stream even if the copy throws. The catch below then turns
                // that failure into null.
                outputStream.use { inputStream?.copyTo(it) }

                tempFile
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {

        /**
         * Downloads the frame image, scales it down and crops it to [targetAspectRatio] ("width:height").
         */
        @JvmStatic
        suspend fun FrameImageLoader.fetchFrame(uri: Uri, targetAspectRatio: String): Bitmap? =
            withContext(Dispatchers.IO) {

                // The longer side is scaled to at most 2000, and neither side goes below 512. See
                // decodeScaledBitmap.
                val targetWidth = 2000
                val targetHeight = 512
                val file = this@fetchFrame.downloadToTempFile(uri) ?: return@withContext null
                val bitmap = decodeScaledBitmap(file, targetWidth, targetHeight) ?: return@withContext null
                // Runs on the already decoded and scaled bitmap, so the crop works in scaled
                // pixels.
                cropToAspectRatio(targetAspectRatio, bitmap)
            }

        @JvmStatic
        fun cropToAspectRatio(targetAspectRatio: String, bitmap: Bitmap): Bitmap {
            // For example, "16:9" splits into 16 and 9. Any input other than exactly two parts
            // returns the bitmap unchanged.
            val parts = targetAspectRatio.split(":")
            if (parts.size != 2) return bitmap
            val targetWidth = parts[0].toFloatOrNull() ?: return bitmap
            // A height that isn't a number falls back to 1, so "4:x" is treated as a ratio of 4.0.
            val targetHeight = parts[1].toFloatOrNull() ?: 1f

            val originalWidth = bitmap.width
            val originalHeight = bitmap.height

            val originalRatio = originalWidth/ originalHeight.toFloat()
            val targetRatio = targetWidth/ targetHeight

            return when {
                // The image is too wide, so it keeps the full height and trims both sides equally.
                // For example, a 4000x1000 image with target "2:1" gives newWidth 2000 and xOffset
                // 1000.
                originalRatio > targetRatio -> {
                    val newWidth = (originalHeight * targetRatio).roundToInt()
                    val xOffset = (originalWidth - newWidth) / 2
                    Bitmap.createBitmap(bitmap, xOffset, 0, newWidth, originalHeight)
                }
                // The image is too tall, so it keeps the full width and trims the top and bottom
                // equally. For example, a 1000x1000 image with "2:1" gives newHeight 500 and
                // yOffset 250.
                originalRatio < targetRatio -> {
                    val newHeight = (originalWidth / targetRatio).roundToInt()
                    val yOffset = (originalHeight - newHeight) / 2
                    Bitmap.createBitmap(bitmap, 0, yOffset, originalWidth, newHeight)
                }
                else -> bitmap
            }
        }

        /**
         * Scales the image so that its longer side fits [targetWidth], while keeping each side
         * at least [targetHeight]. A file that does not decode as an image gives null.
         */
        @JvmStatic
        fun decodeScaledBitmap(imageFile: File, targetWidth: Int, targetHeight: Int): Bitmap? {
            // This pass reads only the dimensions into outWidth and outHeight. No pixels are
            // allocated.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

            BitmapFactory.decodeFile(imageFile.absolutePath, options)

            // Both sides are compared against targetWidth. For example, 4000x1000 scales by 0.5 to
            // 2000x500, and the 512 floor then makes it 2000x512, so the aspect can shift a
            // little. An 800x600 image keeps its size. A file that doesn't decode reports -1x-1
            // and takes the else branch.
            val (outWidth, outHeight) = if (options.outWidth > targetWidth || options.outHeight > targetWidth) {
                val scale = targetWidth / maxOf(options.outWidth, options.outHeight).toFloat()
                val newWidth = (options.outWidth * scale).roundToInt()
                val newHeight = (options.outHeight * scale).roundToInt()
                max(newWidth, targetHeight) to max(newHeight, targetHeight)
            } else {
                options.outWidth to options.outHeight
            }

            // Reads the source dimensions again, this time to feed the sample-size calculation.
            val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imageFile.absolutePath, boundsOptions)

            return BitmapFactory.Options().apply {
                // The power-of-two subsampling keeps the decoded size at or above the requested
                // size. createScaledBitmap then sets the exact size. If the file can't be decoded,
                // decodeFile returns null and so does this method.
                inSampleSize = calculateInSampleSize(boundsOptions.outWidth, boundsOptions.outHeight, outWidth, outHeight)
                inJustDecodeBounds = false
            }.let { decodeOptions ->
                BitmapFactory.decodeFile(imageFile.absolutePath, decodeOptions)
            }?.let { sampledBitmap ->
                Bitmap.createScaledBitmap(sampledBitmap, outWidth, outHeight, true)
            }
        }

        /**
         * Doubles the factor while the source sides divided by the next factor would still be at
         * least the requested sides. For example, an 8000x2000 source with a 2000x512 request
         * gives 2, which decodes at 4000x1000. A 4000x1000 source with the same request stays at
         * 1.
         */
        private fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

    }


}
