package unnamed

import android.net.Uri
import java.io.File

class FallbackDataSource(
    private val primarySource: GalleryRequestHandler?,
    private val fallbackSource: GalleryLocalSource?
) : MediaFileResolver {

    /**
     * Returns an empty list when fallbackSource is null or returns null.
     */
    suspend fun getItems(
        type: GalleryType,
        isStarredClicked: Boolean,
        pageCount: Int
    ): List<Any?> {
        return fallbackSource?.getItems(type, isStarredClicked, pageCount) ?: ArrayList()
    }

    override fun getFile(uri: Uri): File? = fallbackSource?.getFile(uri)

    /**
     * Requests go only to primarySource; the result is null when it is absent.
     */
    suspend fun handle(request: GalleryRequest): Any? {
        return primarySource?.handle(request)
    }
}
