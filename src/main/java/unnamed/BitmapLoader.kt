/*
 * Turns an image at a URI into a JPEG data URI string of a 150 by 150 thumbnail. toDataUri picks
 * the source by scheme: http and https go through downloadBitmap over an instrumented URL
 * connection, and anything else goes through loadBitmap and the content resolver. Both loaders
 * decode in two passes over two separately opened streams. The first pass reads only the bounds,
 * calculateSampleSize turns them into a power-of-two subsample, and the second pass decodes the
 * pixels. Any exception along the way yields null instead of being thrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class BitmapLoader(
    private val context: Context,
    private val threadPoolExecutor: java.util.concurrent.ThreadPoolExecutor
) {
    companion object {
        /**
         * Edge length in pixels: the subsampling target, and the exact width and height of the
         * final thumbnail.
         */
        private const val TARGET_SIZE = 150
        private const val PNG_QUALITY = 70
        private const val MIME_PREFIX = "data:image/jpeg;base64,"

        /**
         * Doubles the sample size while both halved dimensions still reach 150, so the decoded
         * image stays at least 150 on each side. An image no larger than 150 on either side keeps
         * 1.
         */
        @JvmStatic
        fun calculateSampleSize(options: BitmapFactory.Options): Int {
            val width = options.outWidth
            val height = options.outHeight
            var inSampleSize = 1

            if (height > TARGET_SIZE || width > TARGET_SIZE) {
                val halfHeight = height / 2
                val halfWidth = width / 2

                // For 1200x800 the halves are 600x400: 400/2=200 moves to 4, then 400/4=100 is
                // below 150, so the result is 4 and the decode is about 300x200.
                while ((halfHeight / inSampleSize) >= TARGET_SIZE &&
                    (halfWidth / inSampleSize) >= TARGET_SIZE
                ) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        /**
         * Downloads the same URL twice, since the bounds pass consumes the first stream. A bad
         * URL, a network error or a decode failure returns null.
         */
        @JvmStatic
        fun downloadBitmap(imageUrl: String): Bitmap? {
            return try {
                val url = URL(imageUrl)
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.connect()

                val inputStream: InputStream = connection.getInputStream()
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(inputStream, null, options)
                inputStream.close()

                val inSampleSize = calculateSampleSize(options)

                // A fresh connection is needed because the first stream has already been read and
                // closed.
                val connection2 = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection2.connect()
                val inputStream2: InputStream = connection2.getInputStream()

                val options2 = BitmapFactory.Options().apply {
                    inJustDecodeBounds = false
                    this.inSampleSize = inSampleSize
                }
                val downloadedBitmap = BitmapFactory.decodeStream(inputStream2, null, options2)
                inputStream2.close()

                downloadedBitmap
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * A null stream from the resolver makes the let block skip, so the result is null. The URI is
     * reopened for the pixel pass, since the bounds pass uses up the first stream.
     */
    fun loadBitmap(uri: Uri): Bitmap? {
        return try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream?.let {
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(it, null, options)
                it.close()

                val inSampleSize = calculateSampleSize(options)

                val options2 = BitmapFactory.Options().apply {
                    inJustDecodeBounds = false
                    this.inSampleSize = inSampleSize
                }
                val inputStream2 = context.contentResolver.openInputStream(uri)
                BitmapFactory.decodeStream(inputStream2, null, options2).apply {
                    inputStream2?.close()
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns null when either loader gives no bitmap or any step throws.
     */
    fun toDataUri(uri: Uri): String? {
        return try {
            val bitmap = if (uri.scheme in listOf("http", "https")) {
                downloadBitmap(uri.toString())
            } else {
                // Read through the content resolver
                loadBitmap(uri)
            }

            bitmap?.let { originalBitmap ->
                val resizedBitmap = if (originalBitmap.width != TARGET_SIZE || originalBitmap.height != TARGET_SIZE) {
                    // Scales to exactly 150x150, so an image that is not square is stretched to
                    // fit rather than cropped.
                    Bitmap.createScaledBitmap(originalBitmap, TARGET_SIZE, TARGET_SIZE, true)
                } else {
                    originalBitmap
                }

                val byteArrayOutputStream = ByteArrayOutputStream()
                var compressFormat = Bitmap.CompressFormat.JPEG

                // Encodes JPEG at quality 70, which matches the jpeg type in the prefix.
                resizedBitmap.compress(compressFormat, PNG_QUALITY, byteArrayOutputStream)
                val imageBytes = byteArrayOutputStream.toByteArray()

                // Liberar memoria de los bitmaps
                originalBitmap.recycle()
                // The identity check stops a bitmap used unscaled from being recycled a second
                // time.
                if (resizedBitmap != originalBitmap) resizedBitmap.recycle()

                // NO_WRAP keeps the Base64 text on a single line, as the data URI needs.
                val base64String = Base64.encodeToString(imageBytes, Base64.NO_WRAP)

                "$MIME_PREFIX$base64String"
            }
        } catch (e: Exception) {
            null
        }
    }
}
