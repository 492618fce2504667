/*
 * Fetches a page of folders, passing the tracked language and, as the image id, the first value of
 * the wrapped flow.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

class ListFoldersUseCase(val foldersApi: FoldersApi, val analytics: AnalyticsTracking, val flow: FlowWrapper) {
    suspend fun fetchFolders(page: Int, perPage: Int, query: String?): Result2<FoldersPage> {
        val name = analytics.getLanguage()
        val imageId = (flow.asFlow().firstOrNull() as Int?)?.toLong()
        return foldersApi.fetchFolderList(query, page, perPage, name, imageId)
    }
}
