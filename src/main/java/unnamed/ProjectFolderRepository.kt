/*
 * Implements ProjectsDataSource by forwarding folder, item, move and share operations to
 * ProjectsService (api) or ProjectsApi (remote), wrapping most calls in apiCall so callers get an
 * ApiResult. getFolderContents adds a second check on a successful payload and turns it into
 * either Unit or a Failure. getProjectShares does its own error handling instead of using apiCall,
 * and maps the response through ProjectShareMapper. newFolderItem builds a Folder locally without
 * any request.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.coroutines.cancellation.CancellationException

class ProjectFolderRepository(
    private val api: ProjectsService,
    private val remote: ProjectsApi,
    upload: UploadHandler,
    download: DownloadHandler,
    private val mapping: ProjectShareMapper
) : ProjectsDataSource {

    override suspend fun fetchFolders(
        filters: String,
        perPage: List<Int>?,
        type: String,
        id: Int?,
    ): ApiResult<*> = apiCall {
        // The sort order is fixed to "desc" here, so callers cannot choose it. The other four
        // arguments pass through unchanged, including a null perPage list.
        api.fetchFolders(
            filters = filters,
            perPage = perPage,
            sort = "desc",
            type = type,
            id = id
        )
    }

    override suspend fun createFolder(body: CreateFolderRequestScheme) = apiCall { api.createFolder(body) }

    override suspend fun fetchFolder(id: String) = apiCall { api.fetchFolder(id) }

    override suspend fun updateFolder(id: String, body: UpdateFolderRequestScheme) = apiCall { api.updateFolder(id, body) }

    override suspend fun deleteFolder(id: String) = apiCall { api.deleteFolder(id) }

    /**
     * Despite the override names, this method forwards to api.fetchProjectItems. The
     * fetchProjectItems override below forwards to api.fetchItems instead.
     */
    override suspend fun fetchItemsPaged(
        filters: String,
        projectId: String,
        folderId: Int,
        perPage: Int,
        mediaType: String,
        page: Long?
    ) = apiCall { api.fetchProjectItems(filters, projectId, folderId, perPage, mediaType, page) }

    override suspend fun fetchProjectItems(
        projectId: String,
        page: Int,
        perPage: Int,
        type: String,
        teamId: Long?,
    ) = apiCall { api.fetchItems(projectId, page, perPage, type, teamId) }

    override suspend fun fetchFolderItems(
        folderId: String,
        page: Int,
        perPage: Int,
        type: String,
        teamId: Long?,
    ) = apiCall { api.fetchFolderItems(folderId, page, perPage, type, teamId) }

    override suspend fun getFolderContents(folderId: String, classifiers: List<Int>): ApiResult<*> {
        val res = apiCall { api.getFolderContent(folderId, classifiers) }
        return if (res is ApiResult.LoadResultSuccess) {
            // The cast runs outside apiCall, so a success value of another type throws instead of
            // becoming a Failure.
            val response = res.value as vpa
            // A success at the transport level still counts as a failure unless response.a.k() is
            // true. When it is true, the payload is replaced with Unit, so callers learn only that
            // the call succeeded. Otherwise response.a.d is converted through toApiError.
            if (response.a.k()) {
                ApiResult.LoadResultSuccess(Unit)
            } else {
                ApiResult.Failure(toApiError(response.a.d))
            }
        } else {
            // Any result other than LoadResultSuccess is returned as apiCall produced it.
            res
        }
    }

    override suspend fun moveItem(
        projectId: String,
        itemId: String,
        destinationFolderId: Long?,
        ) = apiCall { api.moveItemToFolder(
        projectId = projectId,
        itemId = itemId,
        destinationFolderId = destinationFolderId
    ) }

    override suspend fun shareProject(
        projectId: String,
        to: List<String>,
        message: String,
        accessRole: String,
        folderId: Long?,
    ): ApiResult<*> {
        to.toString()

        // Sharing uses remote (ProjectsApi) rather than api, but is still wrapped in apiCall.
        return apiCall { remote.shareProject(
            to = to,
            projectId = projectId,
            message = message,
            accessRole = accessRole,
            folderId = folderId

        ) }
    }

    /**
     * This does not use apiCall. Any Exception but cancellation from the request or the mapping
     * becomes a Failure with GroupCreationError. A null message falls back to "Unknown error".
     */
    override suspend fun getProjectShares(
        projectId: String,
        collaborator: String?,
        teamInviteId: Long?
    ): ApiResult<*> {
        return try {
             val wrapper = remote.getProjectShares(
                projectId = projectId,
                collaborator = collaborator,
                teamInviteId = teamInviteId,
            )


            wrapper.teamId


            wrapper.data.teamId

            wrapper.data.users.size

            wrapper.data.users.forEachIndexed { index, user ->

                user.id

                user.email

                user.role

                user.avatar

            }

            // This calls ProjectShareMapper.from on the type, not on the injected mapping
            // instance.
            val sharedUsers = ProjectShareMapper.from(wrapper)

            sharedUsers.list.size

            sharedUsers.list.forEachIndexed { index, user ->

                user.id

            }


            ApiResult.LoadResultSuccess(sharedUsers)
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so without this rethrow the catch
            // below would swallow coroutine cancellation and report it as an ordinary Failure.
            throw e
        } catch (e: Exception) {
            // The exception message and stack trace are logged at debug level before the Failure
            // is returned.
            SentryLogcatAdapter.d("Acme Debug", "Acme debug - getProjectShares EXCEPTION: " + e.message, e)

            ApiResult.Failure(AnalysisResult.GroupCreationError(e.message ?: "Unknown error"))
        }
    }

    override suspend fun fetchTeamItems(
        type: Int?,
        id: Int?,
        teamId: String
    ) = apiCall {
            api.fetchTeamItems(
                type = type,
                id = id,
                teamId = teamId
            )
        }

    override suspend fun fetchSharedItems(
        type: Int?,
        id: Int?,
        sharedTo: String
    ) = apiCall {
            api.fetchSharedItems(
                type = type,
                id = id,
                sharedTo = sharedTo
            )
        }

    /**
     * This builds an unsaved Folder with zero ids and counters and empty strings for the unset
     * fields. Only type "project" gives FolderType.PROJECT. For example, "folder", null or "team"
     * all give FOLDER. A null userName becomes "".
     */
    fun newFolderItem(
        countedItemsCount: String,
        createdAt: String? = null,
        type: String? = null,
        userName: String? = null,
    ): Folder = Folder(
        0L,
        countedItemsCount,
        userName ?: "",
        0L,
        null,
        createdAt,
        "",
        "",
        null,
        false,
        0,
        0,
        if (type == "folder") FolderType.FOLDER
        else if (type == "project") FolderType.PROJECT
        else FolderType.FOLDER,
        false
    )
}
