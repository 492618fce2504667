/*
 * Declares the folder and project remote calls in continuation-passing form. Every method takes a
 * continuation object and returns Any?, and the caller must interpret that value. All parameters
 * are nullable except page and limit in listFolderItems, listFolderMembers and listFolderContents,
 * which are plain Int. The interface holds no state and imposes no call order.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme

/**
 * Several methods share a paging or ordering group of page, limit and an order or sort string, but
 * with differing types. limit is Int? in some methods, plain Int in others and Long? in
 * searchFolders.
 */
interface ProjectFolderApi {

    /**
     * fetchPage and fetchNextPage have identical signatures. Unlike every other method here, they
     * take the continuation as the first parameter rather than the last.
     */
    fun fetchPage(
        continuation: ContinuationBase,
        page: Int?,
        limit: Int?,
        orderBy: String?,
    ): Any?

    fun fetchNextPage(
        continuation: ContinuationBase,
        page: Int?,
        limit: Int?,
        orderBy: String?,
    ): Any?

    fun listFolders(
        projectId: String?,
        items: List<*>?,
        orderBy: String?,
        limit: Int?,
        continuation: ContinuationBase,
    ): Any?

    fun searchFolders(
        projectId: String?,
        excludeFields: List<*>?,
        orderBy: String?,
        filterQ: String?,
        limit: Long?,
        continuation: ShareProjectContinuation
    ): Any?

    fun listFolderItems(
        foldersId: String?,
        page: Int,
        limit: Int,
        orderBy: String?,
        retentionIntent: Long?,
        continuation: SearchProjectsFoldersContinuation
    ): Any?

    fun createFolder(body: CreateFolderRequestScheme?, continuation: CreateProjectCoroutine): Any?

    fun deleteFolder(
        folderId: String?,
        continuation: ContinuationBase,
    ): Any?

    fun moveFolder(
        folderId: String?,
        continuation: MoveFolderContinuation,
    ): Any?

    fun updateFolder(
        folderId: String?,
        body: UpdateFolderRequestScheme?,
        continuation: UpdateFolderContinuation,
    ): Any?

    fun renameFolder(
        folderId: String?,
        name: String?,
        timestamp: Long?,
        continuation: ContinuationBase,
    ): Any?

    fun addFolderItems(
        projectsId: String?,
        items: List<*>?,
        continuation: ContinuationBase,
    ): Any?

    fun getFolder(
        projectsId: String?,
        folderId: String?,
        timestamp: Long?,
        continuation: GetFolderContinuation,
    ): Any?

    fun listFolderMembers(
        projectsId: String?,
        page: Int,
        limit: Int,
        orderBy: String?,
        folders: Long?,
        continuation: ListFolderMembersContinuation,
    ): Any?

    fun listFolderContents(
        foldersId: String?,
        projectId: String?,
        page: Int,
        limit: Int,
        sortField: String?,
        retentionIntent: Long?,
        continuation: SearchUsersUseCaseInvokeContinuation
    ): Any?
}
