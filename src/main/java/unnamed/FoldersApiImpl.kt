package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import kotlinx.coroutines.flow.Flow
import java.util.Locale

/**
 * [FoldersApi] over the main service's projects endpoints. Folder lists come back as [FoldersPage],
 * one folder as [Folder], writes as true/false; a failed call gives null. The members that ask
 * for stock-collection filters have no projects endpoint and are refused.
 */
class FoldersApiImpl(private val api: FreepikApi) : FoldersApi {

    private val lang: String get() = Locale.getDefault().language

    private suspend fun <T> call(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

    /** The sub-folders of [folderId], one page. */
    override suspend fun fetchFolderPage(folderId: String, mature: String, page: Int): Any? =
        call { api.getSubfolders(folderId, page, PAGE_SIZE, lang, null).toDomain() }

    /** The user's top-level folders, first page. */
    override suspend fun fetchAllFolders(): Any? =
        call { api.getFolders(null, 1, PAGE_SIZE, lang, null).toDomain() }

    override suspend fun fetchFolderList(type: String?, page: Int, limit: Int, lang: String, userId: Long?): Result2<FoldersPage> =
        try {
            Result2.Success(api.getFolders(type, page, limit, lang, userId).toDomain())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(ApiError.Generic(e.message.orEmpty()))
        }

    override suspend fun createFolder(createFolderRequestScheme: CreateFolderRequestScheme): Any? =
        call { api.createFolder(createFolderRequestScheme, lang, null).body()?.let { FolderMapper.toFolder(it) } }

    override suspend fun fetchFolder(folderId: String): Any? =
        call { api.getFolder(folderId, lang, null).toDomain() }

    override suspend fun updateFolder(folderId: String, updateFolderRequestScheme: UpdateFolderRequestScheme): Any? =
        call { api.updateFolder(folderId, updateFolderRequestScheme, lang, null).body()?.toDomain() }

    override suspend fun deleteFolderById(folderId: String): Any? =
        call { api.deleteFolder(folderId, lang, null).isSuccessful }

    override suspend fun fetchFolderContent(folderId: String, mode: String, mature: Long?): Any? = refused()
    override suspend fun addResourcesToFolder(folderId: String, resourceIds: List<Long>): Any? = refused()
    override suspend fun searchFolderItems(folderId: String, answerIds: List<Long>, lang: String, limit: Int?): Any? = refused()
    override suspend fun fetchFolderDetails(folderId: String, mode: String, interactionAge: Long?): Any? = refused()
    override suspend fun fetchFolderItemsPaged(folderId: String, page: Int, limit: Int, status: String, growthStage: Long?): Any? = refused()
    override suspend fun fetchFolderItems(page: Int, folderId: String, order: String): Any? = refused()
    override suspend fun saveFolderPreferences(folderItem: FolderItem): Any? = refused()
    override suspend fun fetchFavoriteFolders(page: Int?, limit: Int?, order: String): Any? = refused()
    override suspend fun fetchFolderItemsFiltered(
        folderId: String, languages: List<String>, allowPrivacy: String, mode: String, mature: Long?
    ): Any? = refused()
    override fun observeFolders(): Flow<FolderItem> = refused()
    override suspend fun fetchRecentFolders(page: Int?, limit: Int?, order: String): Any? = refused()
    override suspend fun searchFolders(query: String, order: String, page: Int, limit: Int, mode: String, mature: Long?): Any? = refused()
    override suspend fun fetchFolderCount(): Any? = refused()

    private fun refused(): Nothing = throw UnsupportedOperationException("No projects endpoint for this folder call")

    companion object {
        const val PAGE_SIZE = 50
    }
}
