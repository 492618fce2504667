package unnamed

import java.util.Locale

class UploadRequests(val repository: FoldersApi, private val api: FreepikApi) {
    /**
     * Unless tags are passed, the search is limited to UPLOAD_TAGS; limit has no default and must
     * always be given.
     */
    suspend fun searchFolderItems(
        query: String,
        folderLockReference: String? = null,
        limit: Int?,
        tags: List<String> = UPLOAD_TAGS,
    ) = api.getRecentFiles(
        page = 1,
        perPage = limit,
        excludeToolNames = null,
        toolNames = tags,
        fileTypes = null,
        orderBy = null,
        orderDirection = null,
        folderUuid = folderLockReference,
        name = query,
        creationDateStart = null,
        creationDateEnd = null,
    )

    /**
     * One page of the creations filed in the folder [reference], newest first; [query] narrows by
     * name and [filters] are tool names left out.
     */
    suspend fun fetchFolderPage(
        reference: String,
        page: Int,
        query: String? = null,
        filters: List<String> = DEFAULT_FILTERS,
    ): Result2<PageData> = call {
        val response = api.getFolderFiles(
            reference, page, PAGE_SIZE, filters.ifEmpty { null }, "desc", query, Locale.getDefault().language, null,
        )
        PageData(
            // A file names its folder; the creation inside it does not.
            items = response.data.orEmpty().map { it.creation.toDomain().copy(folderReference = it.folderReference) },
            pagination = response.meta.asDomainModel(),
        )
    }

    /** The creation with this [identifier], with the projects it is filed in. */
    suspend fun fetchCreation(identifier: String): Result2<Creation> = call {
        api.getCreation(identifier, true).toDomain()
    }

    private suspend fun <T> call(block: suspend () -> T): Result2<T> =
        try {
            Result2.Success(block())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(ErrorMapper.mapThrowable(e))
        }

    companion object {
        val UPLOAD_TAGS = listOf(
            ContentTypeInfo.UPLOAD.value,
            ContentTypeInfo.VIDEO_UPLOAD.value,
            ContentTypeInfo.VIDEO_EDITOR.value,
            "upload-reference",
        )

        val DEFAULT_FILTERS: List<String> = emptyList()

        private const val PAGE_SIZE = 20
    }
}
