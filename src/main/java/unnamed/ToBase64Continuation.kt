/*
 * Compresses a bitmap on the IO dispatcher into a base64 data URI, streaming the bytes through a
 * NO_WRAP encoder so the result has no line breaks.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Base64
import android.util.Base64OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

internal suspend fun Bitmap.toBase64(
    format: Bitmap.CompressFormat,
    quality: Int
): String = withContext(Dispatchers.IO) {
    // Any format other than PNG or WEBP is labelled image/jpeg.
    val mimeType = when (format) {
        Bitmap.CompressFormat.PNG -> "image/png"
        Bitmap.CompressFormat.WEBP -> "image/webp"
        else -> "image/jpeg"
    }

    val base64 = ByteArrayOutputStream(1024 * 1024).use { output ->

        Base64OutputStream(output, Base64.NO_WRAP).use { base64Output ->
            compress(format, quality, base64Output)
        }

        // The bytes are read only after the Base64 stream is closed, which flushes its final
        // bytes; the output is ASCII, so ISO-8859-1 maps each byte to one character.
        String(output.toByteArray(), Charsets.ISO_8859_1)
    }

    "data:$mimeType;base64,$base64"
}
