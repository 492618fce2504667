/*
 * Serves folder and project operations, mostly by passing each call straight to localSource,
 * remoteSource or apiSource and returning that result unchanged. Extra logic appears in three
 * places. When the members of the "project" folder load successfully, syncProjectList picks a
 * project from the results, stops if the item apiSource currently holds already counts as present,
 * and otherwise emits the chosen project, retrying once. That sync and saveFolderPreferences both
 * fetch a refresher from refresherProvider at call time and refresh only after an emit reports no
 * error.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import kotlinx.coroutines.delay

class ProjectsRepositoryImpl(
    val remoteSource: CollectionsRemoteApi,
    val localSource: ProjectFolderApi,
    val apiSource: OperationsApi,
    val refresherProvider: Provider2<ProjectsRefresher>,
) : BaseCreationsRepository(), FoldersApi {

    override suspend fun fetchFolderInfo(
        folderId: String,
        name: String?,
        ownerId: Long?
    ) = localSource.getFolderInfo(folderId, name, ownerId)

    override suspend fun renameFolder(folderId: String) =
        localSource.moveFolder(folderId)

    override suspend fun fetchFolderItemsPaged(
        folderId: String,
        name: String?,
        page: Int,
        pageSize: Int,
        sort: String?,
        ownerId: Long?
    ) = localSource.listFolderContents(folderId, name, page, pageSize, sort, ownerId)

    override suspend fun fetchFolderPage(
        folderId: String,
        name: String?,
        page: Int
    ) = remoteSource.getCollectionsCount(page, folderId, name)

    override suspend fun addResourcesToFolder(
        folderId: String,
        resources: List<String>
    ) = localSource.addFolderItems(folderId, resources)

    override suspend fun searchFolderItems(
        query: String?,
        ids: List<String>?,
        sort: String?,
        limit: Int?
    ) = localSource.listFolders(query, ids, sort, limit)

    override suspend fun createFolder(scheme: CreateFolderRequestScheme) =
        localSource.createFolder(scheme)

    override suspend fun fetchFolderList(
        folderId: String,
        page: Int,
        pageSize: Int,
        sort: String?,
        ownerId: Long?
    ) = localSource.listFolderMembers(folderId, page, pageSize, sort, ownerId).also {
        // Only the folder ID "project" triggers a sync; it runs before the result is returned, and
        // a failed listing skips it.
        if (folderId == "project") {
            when (it) {
                is Result2.Success -> syncProjectList(it.data.results)

                is Result2.Failure -> Unit
            }
        }
    }

    override suspend fun fetchAllFolders() = apiSource.awaitNext()

    override suspend fun fetchFolderDetails(
        folderId: String,
        name: String?,
        ownerId: Long?
    ) = localSource.getFolder(folderId, name, ownerId)

    override suspend fun searchFolders(
        query: String?,
        page: Int,
        pageSize: Int,
        sort: String?,
        ownerId: Long?
    ) = localSource.listFolderItems(query, page, pageSize, sort, ownerId)

    override suspend fun removeFolderItem(
        page: Int,
        folderId: String,
        name: String?
    ) = remoteSource.getUserCollections(page, folderId, name)

    override suspend fun saveFolderPreferences(
        item: CreationItem
    ) = apiSource.emitTo(item).also { error ->
        if (error == null) {
            refresherProvider.get().refresh()
        }
    }

    suspend fun syncProjectList(list: ArrayList<CreationItem>) {
        // An empty result list leaves nothing to sync, so apiSource is not queried.
        if (list.isEmpty()) {
            return
        }

        val current = apiSource.awaitNext()
        // When there is no current item, the duplicate check is skipped and the sync goes on.
        if (current != null && isProjectDuplicate(current, list)) {
            return
        }

        // A PROJECT_DEFAULT entry wins over a PROJECT entry wherever they sit; for [PROJECT a,
        // PROJECT_DEFAULT b] the sync emits b, and a list with neither ends the sync.
        val project = list.firstOrNull {
            it.folder == CreationFolder.PROJECT_DEFAULT
        } ?: list.firstOrNull {
            it.folder == CreationFolder.PROJECT
        } ?: return

        // A failed attempt is retried once after a short pause.
        val error = apiSource.emitTo(project)?.let {
            // The let runs only when the first emit returned an error; the retry's result then
            // replaces it, while a first-time success leaves error null.
            delay(200)
            apiSource.emitTo(project)
        }

        if (error == null) {
            refresherProvider.get().refresh()
        }
    }

    /**
     * Returns true when the item's ID appears in the list or in a single-result "shared" page at
     * offset 50. Otherwise the folder with that ID is deleted, and true is returned when deletion
     * succeeds or fails for any reason other than NotFound or Forbidden. Only those two errors
     * yield false and let the sync continue.
     */
    suspend fun isProjectDuplicate(
        item: CreationItem,
        list: List<CreationItem>
    ): Boolean {
        if (list.isNotEmpty()) {
            for (it in list) {
                if (it.id == item.id) {
                    return true
                }
            }
        }

        // A failed page request is treated as an empty page, so the deletion step still runs.
        val secondPage = localSource
            .fetchPage(limit = 1, offset = 50, query = "shared")
            .getOrNull()
            ?.results
            .orEmpty()

        for (it in secondPage) {
            if (it.id == item.id) {
                return true
            }
        }

        val result = localSource.deleteFolder(item.id)
        return when (result) {
            is Result2.Success -> true
            is Result2.Failure -> result.error !is ApiError.NotFound && result.error !is ApiError.Forbidden
        }
    }

    override suspend fun deleteFolderById(folderId: String) =
        localSource.deleteFolder(folderId)

    override fun observeFolders() = apiSource.getScope()

    override suspend fun fetchFavoriteFolders(
        offset: Int?,
        limit: Int?,
        query: String?
    ) = localSource.fetchNextPage(
        limit = offset,
        offset = limit,
        query = query
    )

    override suspend fun updateFolder(
        folderId: String,
        scheme: UpdateFolderRequestScheme
    ) = localSource.updateFolder(folderId, scheme)

    override suspend fun fetchFolderCount() =
        apiSource.awaitResult()

    override suspend fun fetchRecentFolders(
        offset: Int?,
        limit: Int?,
        query: String?
    ) = localSource.fetchPage(
        limit = offset,
        offset = limit,
        query = query
    )

    override suspend fun fetchFolderItemsFiltered(
        query: String?,
        ids: List<String>?,
        sort: String?,
        filter: String?,
        ownerId: Long?
    ) = localSource.searchFolders(query, ids, sort, filter, ownerId)
}
