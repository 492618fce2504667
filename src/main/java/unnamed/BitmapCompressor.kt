package unnamed

import android.graphics.Bitmap

/** Encodes bitmaps as base64 data URIs for upload. */
class BitmapCompressor {
    /** [bitmap] compressed with [format] at [quality] (0-100); a failed encode comes back as a Failure. */
    suspend fun compressToBase64(quality: Int, format: Bitmap.CompressFormat, bitmap: Bitmap): Result2<String> = try {
        Result2.Success(bitmap.toBase64(format, quality))
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result2.Failure(ApiError.MessageError(e.message.orEmpty()))
    }
}
