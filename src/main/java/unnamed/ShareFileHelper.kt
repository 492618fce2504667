/*
 * Copies shared content into new files under an output directory, from a content URI, a local path
 * or a remote URL. Each copier names its file share_<current millis>.<extension>. The extension
 * comes from getFileExtension with "tmp" as the last fallback. On any exception, the copier
 * returns null instead of throwing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class ShareFileHelper(
    val context: Context,
    val prefsHelper: SafeUriChecker,
) {

    fun copyUriToFile(uri: Uri, outputDir: File): File? {
        return try {
            val resolver = context.contentResolver
            val mimeType = resolver.getType(uri)
            // The extension comes from the MIME type's known extension, e.g. "image/png" gives "png". It falls
            // back to the URI's extension, then "tmp".
            val extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                ?: getFileExtension(uri.toString()) ?: "tmp"
            // A null input stream from the resolver returns null before any output stream is
            // opened.
            val outputFile = File(outputDir, "share_${System.currentTimeMillis()}.$extension")
            
            (resolver.openInputStream(uri) ?: return null).use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    inputStream.copyTo(outputStream, bufferSize = 8192)
                }
            }
            outputFile
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        fun copyToShareDir(uri: Uri, outputDir: File): File? {
            return try {
                val sourcePath = uri.path ?: ""
                val sourceFile = File(sourcePath)
                // Only a file existing at the URI's path is copied; any other URI gives null.
                if (sourceFile.exists()) {
                    val extension = getFileExtension(sourceFile.name) ?: "tmp"
                    val outputFile = File(outputDir, "share_${System.currentTimeMillis()}.$extension")
                    // copyTo does not overwrite here, so a name clash throws and yields null. Two
                    // calls in the same millisecond are one example.
                    sourceFile.copyTo(outputFile)
                    outputFile
                } else {
                    null
                }
            } catch (_: Exception) {
                null
            }
        }

        fun downloadToFile(outputDir: File, fileUrl: String): File? {
            return try {
                val extension = getFileExtension(fileUrl) ?: "tmp"
                val outputFile = File(outputDir, "share_${System.currentTimeMillis()}.$extension")
                // Both streams are closed by use even when the download or write throws.
                FirebasePerfUrlConnection.openStream(URL(fileUrl)).use { inputStream ->
                    FileOutputStream(outputFile).use { outputStream ->
                        inputStream.copyTo(outputStream, bufferSize = 8192)
                    }
                }
                outputFile
            } catch (_: Exception) {
                null
            }
        }

        /**
         * MimeTypeMap's URL parsing is tried first. When it returns null or empty, the result is
         * the lowercased text after the last dot of the final path segment, or null if there is no
         * dot.
         */
        fun getFileExtension(urlOrPath: String): String? {
            val fromMime = MimeTypeMap.getFileExtensionFromUrl(urlOrPath)
            if (!fromMime.isNullOrEmpty()) {
                return fromMime.lowercase()
            }

            // E.g. for "a/b.PNG?p=x/y", cutting at '?' first gives "a/b.PNG", so the segment is
            // "b.PNG" and the result is "png". Without that cut, the slash inside the query would
            // be taken as a path separator.
            val pathWithoutQuery = urlOrPath.substringBefore('?').substringAfterLast('/')
            val lastDot = pathWithoutQuery.lastIndexOf('.')
            return if (lastDot != -1) pathWithoutQuery.substring(lastDot + 1).lowercase() else null
        }
    }

}
