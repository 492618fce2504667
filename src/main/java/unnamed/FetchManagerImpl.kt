package unnamed

/**
 * [FetchManager] over the main service's project files: the files a tool made, newest first, in
 * the folder named by folderId or, when it is empty, among all the user's recent files. Files
 * without a creation are left out.
 */
class FetchManagerImpl(private val api: FreepikApi) : FetchManager {

    override suspend fun fetchVideoCompositions(pageIndex: Int, type: String, folderId: String): Result2<VideoProjectsWrapper> =
        safeApiCall {
            val page = if (folderId.isEmpty()) {
                api.getRecentFiles(pageIndex, PAGE_SIZE, null, listOf(type), null, "created_at", "desc", null, null, null, null)
            } else {
                api.getFolderFilesFiltered(folderId, pageIndex, PAGE_SIZE, null, listOf(type), null, "created_at", "desc",
                    null, null, null, null, null)
            }
            VideoProjectsWrapper(
                data = page.data.orEmpty().mapNotNull { it.creation?.toDomainProject(pageIndex, it.folderReference) },
                meta = page.meta?.asDomainModel(),
            )
        }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
