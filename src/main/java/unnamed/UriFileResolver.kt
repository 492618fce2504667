package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/** Gives a local file for a picked uri, so it can be read by path or uploaded. */
class UriFileResolver(private val context: Context) {

    /**
     * A file uri gives its own file when it exists; any other uri is copied into the cache
     * directory. Null when the uri can't be read.
     */
    fun resolve(uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let(::File)?.takeIf { it.exists() }
        }
        return try {
            val resolver = context.contentResolver
            val extension = resolver.getType(uri)
                ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "tmp"
            val file = File(context.cacheDir, "picked_${System.nanoTime()}.$extension")
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: Exception) {
            null
        }
    }
}
