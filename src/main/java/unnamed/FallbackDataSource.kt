/*
 * Hands gallery listing and URI-to-file copying to the optional fallbackSource, and media capture
 * to the optional primarySource. When the needed source is null, getItems returns an empty list
 * and the other methods return null.
 */
package unnamed

import android.net.Uri
import java.io.File

class FallbackDataSource(
    private val primarySource: CameraLauncher?,
    private val fallbackSource: FilePicker?
) : MediaFileResolver {

    suspend fun getItems(
        type: GalleryType,
        isStarredClicked: Boolean,
        pageCount: Int
    ): List<Any?> {
        return fallbackSource?.pickFiles(type, isStarredClicked, pageCount) ?: ArrayList()
    }

    override fun getFile(uri: Uri): File? = fallbackSource?.copyUriToCache(uri)

    suspend fun handle(request: CaptureType): Any? {
        return primarySource?.captureMedia(request)
    }
}
