/*
 * Makes a shareable FileProvider uri for a source uri. helper.resolver must approve the source
 * first. A file uri is copied, an http or https uri is downloaded, and a content uri is copied
 * into the cache "share" directory. The local file is checked to lie inside that directory and
 * passed to FileProvider under the package's ".fileprovider" authority. Any refusal, unknown
 * scheme, missing file or exception yields null.
 */
package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class ShareableLocalUriContinuation(
    private val helper: ShareFileHelper,
    private val sourceUri: Uri
) {
    fun invokeSuspend(): Uri? {
        return try {
            if (!helper.resolver.canShare(sourceUri)) return null
            val appShareDir = File(helper.context.cacheDir, "share")
            appShareDir.mkdirs()


            val localFile = when (sourceUri.scheme) {
                "file" -> helper.copyToShareDir(sourceUri, appShareDir)
                "http", "https" -> helper.downloadToFile(appShareDir,sourceUri.toString())
                "content" -> helper.copyUriToFile(sourceUri, appShareDir)
                else -> null
            } ?: return null

            // Only files that really lie inside the share directory are handed out
            val canonicalDir = appShareDir.canonicalPath.trimEnd(File.separatorChar) + File.separatorChar
            if (!localFile.canonicalPath.startsWith(canonicalDir)) {
                return null
            }

            FileProvider.b(
                helper.context,
                helper.context.packageName + ".fileprovider"
            ).a(localFile)
        } catch (e: Exception) { null }
    }
}
