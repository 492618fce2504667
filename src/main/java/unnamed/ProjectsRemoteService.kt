/*
 * Declares the remote calls for folders, projects, resources, downloads, favorites, trash and
 * history. Every method except observeFolders is a suspend function returning Any?, so callers
 * cast the result themselves. observeFolders is not suspending and returns a Flow of Folder values
 * instead.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import kotlinx.coroutines.flow.Flow

interface ProjectsRemoteService {

    /**
     * userId is nullable here and in the rename, folder-content, folder-page, resource-search and
     * trash calls.
     */
    suspend fun createResource(name: String, type: String, userId: Long?): Any?

    suspend fun fetchItems(folderId: String, query: String, page: Int): Any?

    suspend fun updateItems(folderId: String, ids: List<*>): Any?

    suspend fun searchItems(query: String, filters: List<*>, folderId: String, limit: Int?): Any?

    suspend fun createFolder(request: CreateFolderRequestScheme): Any?

    suspend fun fetchFolderContent(folderId: String, page: Int, limit: Int, sort: String, userId: Long?): Any?

    suspend fun getFolders(): Any?

    suspend fun renameItem(id: String, name: String, userId: Long?): Any?

    suspend fun fetchFolderPage(folderId: String, page: Int, limit: Int, sort: String, userId: Long?): Any?

    suspend fun fetchProjectPage(page: Int, query: String, sort: String): Any?

    suspend fun saveCollection(folder: Folder): Any?

    suspend fun fetchDownloads(page: Int?, limit: Int?, query: String): Any?

    suspend fun searchResources(
        query: String,
        filters: List<*>,
        orientation: String,
        sort: String,
        userId: Long?
    ): Any?

    fun observeFolders(): Flow<Folder>

    /**
     * page and limit are nullable here and in fetchDownloads, unlike the Int page and limit of the
     * folder and trash listings.
     */
    suspend fun fetchFavorites(page: Int?, limit: Int?, query: String): Any?

    suspend fun deleteFolder(folderId: String): Any?

    suspend fun updateFolder(folderId: String, request: UpdateFolderRequestScheme): Any?

    suspend fun fetchTrash(
        query: String,
        sort: String,
        page: Int,
        limit: Int,
        type: String,
        userId: Long?
    ): Any?

    suspend fun fetchHistory(): Any?

    suspend fun moveItem(id: String): Any?

}
