package unnamed

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * The editor's bitmap helpers: encoding a rendered result for upload and releasing bitmaps.
 */
object BitmapUtils {

    /**
     * Compresses [bitmap] at full quality in [format] and returns it as Base64 text; [flags] are
     * android.util.Base64 flags (the editor passes 2, NO_WRAP).
     */
    fun encodeBase64(flags: Int, format: Bitmap.CompressFormat, bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(format, 100, out)
        return Base64.encodeToString(out.toByteArray(), flags)
    }

    /** Recycles [bitmap] unless it is null or already recycled. */
    fun recycle(bitmap: Bitmap?) = recycleBitmap(bitmap)
}
