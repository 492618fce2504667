/*
 * Declares the remote folder operations: fetching, paging, searching, creating, updating and
 * deleting folders and their items, adding resources to a folder, saving folder preferences and a
 * stream of folder items.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import kotlinx.coroutines.flow.Flow

/**
 * Every suspend member except fetchFolderList returns Any?, so callers have to check and cast the
 * result themselves. fetchFolderList alone returns a typed Result2 wrapping a FoldersPage.
 */
interface FoldersApi {
    /**
     * The nullable Long parameters here and in the other fetch and search calls accept null.
     */
    suspend fun fetchFolderContent(folderId: String, mode: String, mature: Long?): Any?

    suspend fun fetchFolderPage(folderId: String, mature: String, page: Int): Any?

    suspend fun addResourcesToFolder(folderId: String, resourceIds: List<Long>): Any?

    suspend fun searchFolderItems(folderId: String, answerIds: List<Long>, lang: String, limit: Int?): Any?

    suspend fun createFolder(createFolderRequestScheme: CreateFolderRequestScheme): Any?

    /** One page of the folders of [type] (all types when null), or the error that stopped it. */
    suspend fun fetchFolderList(type: String?, page: Int, limit: Int, lang: String, userId: Long?): Result2<FoldersPage>

    /**
     * Takes no paging, filter or language arguments, unlike fetchFolderList.
     */
    suspend fun fetchAllFolders(): Any?

    suspend fun fetchFolderDetails(folderId: String, mode: String, interactionAge: Long?): Any?

    suspend fun fetchFolderItemsPaged(folderId: String, page: Int, limit: Int, status: String, growthStage: Long?): Any?

    suspend fun fetchFolderItems(page: Int, folderId: String, order: String): Any?

    suspend fun saveFolderPreferences(folderItem: FolderItem): Any?

    suspend fun fetchFavoriteFolders(page: Int?, limit: Int?, order: String): Any?

    suspend fun fetchFolderItemsFiltered(
        folderId: String,
        languages: List<String>,
        allowPrivacy: String,
        mode: String,
        mature: Long?
    ): Any?

    fun observeFolders(): Flow<FolderItem>

    /**
     * page and limit are nullable here and in fetchFavoriteFolders, while order must always be
     * given.
     */
    suspend fun fetchRecentFolders(page: Int?, limit: Int?, order: String): Any?

    suspend fun deleteFolderById(folderId: String): Any?

    suspend fun updateFolder(folderId: String, updateFolderRequestScheme: UpdateFolderRequestScheme): Any?

    suspend fun searchFolders(query: String, order: String, page: Int, limit: Int, mode: String, mature: Long?): Any?

    suspend fun fetchFolderCount(): Any?

    suspend fun fetchFolder(folderId: String): Any?
}
