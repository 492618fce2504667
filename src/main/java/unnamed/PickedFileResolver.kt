package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import timber.log.Timber

// Copies a picked uri into a fresh cache directory and returns the copy. File uris are
// returned as they are when they point to an existing file. Returns null when the read
// grant is gone or the copy fails.
class PickedFileResolver(
    val context: Context,
) : FileResolver {
    override fun resolveFile(uri: Uri): File? {
        return try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                return File(uri.path.orEmpty()).takeIf { it.exists() && it.isFile }
            }
            val resolver = context.contentResolver
            val descriptor = resolver.openFileDescriptor(uri, "r") ?: return null
            // A nanoTime-named folder gives each pick its own directory, so picking two files with
            // the same name never overwrites an earlier copy.
            val directory = File(context.cacheDir, "picked-${System.nanoTime()}")
            directory.mkdirs()
            val target = targetFile(directory, resolver.fileName(uri))
            // Returning null inside use still closes the descriptor before leaving.
            descriptor.use { file ->
                if (target == null) return null
                FileInputStream(file.fileDescriptor).use { input ->
                    FileOutputStream(target).use { output -> input.copyTo(output) }
                }
            }
            target
        } catch (error: SecurityException) {
            Timber.w(error, "Acme debug - no read grant left for picked uri $uri, asking the user to pick again")
            null
        } catch (error: Exception) {
            Timber.e(error, "ERROR - ${error.message}")
            null
        }
    }

    private fun targetFile(directory: File, name: String): File? {
        // Keeping only the last path part drops any directories carried in the provider's name.
        val target = File(directory, File(name).name)
        // A name such as ".." would resolve outside directory; the canonical parent check returns
        // null for it.
        return target.takeIf { it.canonicalFile.parentFile == directory.canonicalFile }
    }
}

// The provider's display name of the uri, else its last path part.
private fun ContentResolver.fileName(uri: Uri): String =
    query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    } ?: uri.lastPathSegment ?: "picked"
