/*
 * Turns an image's preview URI into a downsized Base64 copy stored in its metadata. encode decodes
 * the bounds to pick a sample size, decodes the bitmap, scales its long side down to maxImageSize
 * and compresses it. openImageStream supplies a stream for each decode pass, reusing downloaded
 * bytes or opening the URI by scheme. A failed step returns a NoPreview failure, cancellation is
 * rethrown, and other exceptions become a CancelledError failure.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.math.max
import okhttp3.Request

class PreviewImageEncodeContinuation(
    private val imageMetadata: ImageMetadata?,
    private val uploader: ImageMetadataUploader,
    private val maxImageSize: Int,
    private val preserveAlpha: Boolean,
    private val quality: Int,
) {
    suspend fun encode(): ResultWrapper<ImageMetadata> {
        return try {
            val preview = imageMetadata?.preview
                ?: return ResultWrapper.Failure(ApiError.NoPreview)
            if (preview == Uri.EMPTY) return ResultWrapper.Failure(ApiError.NoPreview)

            // Remote images are downloaded once so both decode passes read the same bytes; other
            // schemes are opened again for each pass.
            val bytes = when (preview.scheme) {
                "http", "https" -> uploader.downloadBytes(preview)
                    ?: return ResultWrapper.Failure(ApiError.NoPreview)
                else -> null
            }

            // First pass only reads the bounds to pick a sample size.
            val dimStream = openImageStream(bytes, uploader, preview)
                ?: return ResultWrapper.Failure(ApiError.NoPreview)
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; an
            // undecodable stream leaves them non-positive, which the check below rejects.
            val bounds = dimStream.use {
                BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { options ->
                    BitmapFactory.decodeStream(it, null, options)
                }
            }

            val width = bounds.outWidth
            val height = bounds.outHeight
            if (width <= 0 || height <= 0) {
                return ResultWrapper.Failure(ApiError.NoPreview)
            }

            val maxDimension = max(width, height)
            // Rounded ratio of the long side to the limit: a 3000 px long side with a limit of
            // 1024 gives round(2.93) = 3. The scaling step below handles any size still above the
            // limit.
            val sampleSize = if (maxDimension > maxImageSize) {
                Math.round(maxDimension.toFloat() / maxImageSize.toFloat())
            } else {
                1
            }

            val inputStream = openImageStream(bytes, uploader, preview)
                ?: return ResultWrapper.Failure(ApiError.NoPreview)
            val decodedBitmap = inputStream.use {
                BitmapFactory.Options().apply { inSampleSize = sampleSize; inJustDecodeBounds = false }
                    .let { options -> BitmapFactory.decodeStream(it, null, options) }
            } ?: return ResultWrapper.Failure(ApiError.NoPreview)
            if (decodedBitmap.width <= 0 || decodedBitmap.height <= 0) {
                decodedBitmap.recycle()
                return ResultWrapper.Failure(ApiError.NoPreview)
            }

            val decodedWidth = decodedBitmap.width
            val decodedHeight = decodedBitmap.height
            val decodedMax = max(decodedWidth, decodedHeight)
            // Scales the long side to exactly maxImageSize and keeps the aspect ratio: 1500x1000
            // with a limit of 1024 has ratio 1.5 and becomes 1024x683.
            val scaledBitmap = if (decodedMax > maxImageSize) {
                val ratio = decodedWidth.toFloat() / decodedHeight.toFloat()
                if (decodedWidth > decodedHeight) {
                    val newHeight = Math.round(maxImageSize.toFloat() / ratio)
                    Bitmap.createScaledBitmap(decodedBitmap, maxImageSize, newHeight, true)
                } else {
                    val newWidth = Math.round(maxImageSize.toFloat() * ratio)
                    Bitmap.createScaledBitmap(decodedBitmap, newWidth, maxImageSize, true)
                }
            } else {
                decodedBitmap
            }

            if (scaledBitmap.width <= 0 || scaledBitmap.height <= 0) {
                decodedBitmap.recycle()
                // The identity check avoids recycling the same bitmap twice when no scaling
                // happened.
                if (scaledBitmap !== decodedBitmap) {
                    scaledBitmap.recycle()
                }
                return ResultWrapper.Failure(ApiError.NoPreview)
            }

            val finalBitmap = scaledBitmap
            // PNG only when alpha is requested and the bitmap actually has transparent pixels;
            // opaque images use JPEG at the given quality.
            val compressFormat = if (preserveAlpha && hasTransparentPixels(finalBitmap)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }

            // NO_WRAP keeps the Base64 text on one line, with no newlines.
            val newPreview = android.util.Base64.encodeToString(compress(quality, compressFormat, finalBitmap), android.util.Base64.NO_WRAP)
            if (newPreview.isBlank()) {
                decodedBitmap.recycle()
                if (finalBitmap !== decodedBitmap) {
                    finalBitmap.recycle()
                }
                return ResultWrapper.Failure(ApiError.NoPreview)
            }

            // Width and height record the encoded bitmap, not the source image.
            val updated = imageMetadata?.copy(
                base64 = newPreview,
                width = finalBitmap.width,
                height = finalBitmap.height,
            ) ?: ImageMetadata(
                preview,
                preview,
                base64 = newPreview,
                width = finalBitmap.width,
                height = finalBitmap.height,
            )

            // Pixels are released once the Base64 string holds the result.
            decodedBitmap.recycle()
            if (finalBitmap !== decodedBitmap) {
                finalBitmap.recycle()
            }

            ResultWrapper.Success(updated)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a decode or network error, becomes a failure with its
            // message or a default text.
            ResultWrapper.Failure(ApiError.CancelledError(e.message ?: "Error processing image"))
        }
    }

    companion object {
        /**
         * Returns a new stream on each call, which the caller must close; null means the image
         * could not be opened.
         */
        fun openImageStream(
            bytes: ByteArray?,
            uploader: ImageMetadataUploader,
            uri: Uri,
        ): InputStream? {
            // Downloaded bytes take priority over the URI, avoiding a second request.
            if (bytes != null) {
                return ByteArrayInputStream(bytes)
            }
            return try {
                when (uri.scheme) {
                    "http", "https" -> {
                        val request = Request.Builder().url(uri.toString()).build()
                        FirebasePerfOkHttpClient.execute(uploader.client.newCall(request)).body?.byteStream()
                    }
                    "content" -> uploader.context.contentResolver.openInputStream(uri)
                    "file" -> FileInputStream(uri.path)
                    else -> null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }
    }
}
