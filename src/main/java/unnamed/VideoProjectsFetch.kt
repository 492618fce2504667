/*
 * Calls listRecentFiles for one page and maps the response to domain projects. Only the exact
 * strings image and video become a gallery filter, and any other galleryType sends null. A
 * non-null tool is sent as a one-item include list. Sorting is always created_at, descending.
 */
package unnamed

class VideoProjectsFetch(
    private val galleryType: String,
    private val dataSource: UserCollectionsAPIDataSource,
    private val page: Int,
    private val offset: Int,
    private val excludedTools: List<String>,
    private val tool: String?,
    private val folderReference: String?,
    private val searchQuery: String?
) {
    suspend operator fun invoke(): VideoProjectsWrapper {
        val galleryTypes = when (galleryType) {
            "image" -> listOf("image")
            "video" -> listOf("video")
            else -> null
        }
        val includeTools = if (tool != null) listOf(tool) else null
        val schemeWrapper = dataSource.api.listRecentFiles(
            page,
            offset,
            excludedTools,
            includeTools,
            galleryTypes,
            "created_at",
            "desc",
            folderReference,
            searchQuery,
            null,
            null
        )
        // Entries without a creation are dropped, and a null data list yields an empty list. Each
        // project gets the requested page and its entry's folder reference.
        val videos = schemeWrapper.data
            ?.mapNotNull { scheme -> scheme.creation?.toDomainProject(page, scheme.folderReference)  }
            ?: emptyList()

        return VideoProjectsWrapper(
            data = videos,
            meta = schemeWrapper.meta?.asDomainModel()
        )
    }
}
