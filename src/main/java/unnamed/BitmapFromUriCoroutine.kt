/*
 * Loads a scaled bitmap for a Uri: http and https Uris are downloaded to a temp file, others
 * resolve to a file through the loader's listener, then the file is decoded. A null Uri, a missing
 * file or any exception gives null.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

class BitmapFromUriCoroutine(private val uri: Uri?, private val loader: VideoThumbnailLoader) {
    internal fun load(): Bitmap? {
        return try {
            val file = when (uri?.scheme) {
                "http", "https" -> loader.downloadToTempFile(uri)
                else -> loader.listener.getFile(uri!!)
            }

            if (file != null) VideoThumbnailLoader.decodeScaledBitmap(file) else null
        } catch (e: Exception) {
            null
        }
    }
}
