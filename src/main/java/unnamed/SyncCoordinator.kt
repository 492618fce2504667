/*
 * Fetches folders one target at a time through the DAO and passes back the first error it gets, or
 * null when every target succeeds.
 */
package unnamed

class SyncCoordinator(val dataSource: DownloadDao) {

    // Stops at the first error, then calls markSynced for every id fetched before it.
    suspend fun syncItems(request: SyncRequest): AnalysisResult? {
        // Uses the names when there are any; otherwise it makes a single-element list of
        // request.ids.
        val targets = request.names().ifEmpty { listOf(request.ids) }
        // Seconds become milliseconds with null treated as 0, so 30 gives 30000.
        val start = (request.timeoutSeconds ?: 0) * 1000L
        val processed = ArrayList<String>()
        var error: AnalysisResult? = null
        for (target in targets) {
            val result = FetchResult(target, request.userId, null, 0, start, target)
            error = dataSource.fetchFolder(result)
            if (error != null) break
            processed.add(result.id)
        }
        if (error != null) {
            for (id in processed) {
                dataSource.markSynced(id)
            }
            return error
        }
        // On full success markSynced is not called for any id.
        return null
    }
}
