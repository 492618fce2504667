/*
 * Decides whether a Uri is acceptable from its scheme. http and https need a non-blank host.
 * Content URIs from other authorities pass, while the app's own FileProvider authority passes only
 * under certain first path segments. File URIs pass only when they point outside the app's data
 * directories. allowedRoots is built once at construction in canonical and absolute forms, so
 * either form of a path is matched. Null and every other scheme are rejected.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

class SafeUriChecker(
    context: Context,
) {

    companion object {
        /**
         * These first path segments are the only ones accepted for content URIs under the app's
         * own authority.
         */
        val SHARED_PATHS = setOf("share", "camera", "my_images")

        fun isHttpUri(uri: Uri?): Boolean {
            return uri != null &&
                uri.scheme?.lowercase() in listOf("http", "https") &&
                !uri.host.isNullOrBlank()
        }
    }

    val authority = "${context.packageName}.fileprovider"
    val allowedRoots = listOf(context.dataDir, File("/data/data", context.packageName))
        .flatMap { dir ->
            listOf(
                runCatching { dir.canonicalPath }.getOrNull(),
                dir.absolutePath,
            )
        }
        .filterNotNull()
        .distinct()

    fun isAllowedUri(uri: Uri?): Boolean = when (uri?.scheme?.lowercase()) {
        "file" -> {
            val path = uri?.path?.takeIf { it.isNotBlank() } ?: return false
            val file = File(path)
            // The canonical form resolves ".." and symlinks, so "/sdcard/../data/data/<package>/x"
            // still matches a root. When canonicalization throws, only the absolute path is
            // checked. Appending a separator means a root of "/data/data/app" does not match
            // "/data/data/app2".
            val candidates = listOf(runCatching { file.canonicalPath }.getOrNull(), file.absolutePath)
                .filterNotNull()
            if (allowedRoots.isEmpty()) {
                return true
            }
            // Files inside the app's own data directories are rejected.
            candidates.none { candidate ->
                allowedRoots.any { root ->
                    candidate == root ||
                        candidate.startsWith("${root.trimEnd(File.separatorChar)}${File.separatorChar}")
                }
            }
        }

        "content" -> uri?.authority?.takeIf { it.isNotBlank() }?.let {
            // The comparison ignores case. For the app's own authority, "/camera/a.jpg" passes,
            // "/cache/a.jpg" is rejected, and a URI with no path segments is rejected.
            if (!it.equals(authority, ignoreCase = true)) {
                true
            } else {
                uri.pathSegments.firstOrNull()?.let { segmentFirst ->
                    segmentFirst in SHARED_PATHS
                } ?: false
            }
        } ?: false

        "http", "https" -> isHttpUri(uri)
        else -> false
    }
}
