/*
 * Reads the source id and the first value the request-source flow emits, then passes both with the
 * query, types and properties to the filtered folder-items fetch.
 */
package unnamed

class AnalyticsSender(
    private val repository: FoldersApi,
    private val identity: AnalyticsTracking,
    private val requestSource: FlowWrapper,
) {
    suspend fun submit(query: String, type: List<com.daltarel.freepik.features.kora.search.data.remote.enums.FolderItemType>, properties: String) = run {
        val source = identity.sourceId()
        val timeBudgetMs = requestSource.asFlow().firstEmitted()?.toLong()
        repository.fetchFolderItemsFiltered(query, type, properties, source, timeBudgetMs)
    }
}
