/*
 * Suspending remote fetch operations keyed by a string; only fetchPage returns a value, and the
 * rest return Unit.
 */
package unnamed

interface RemoteDataSource {
    suspend fun fetchEntry(key: String)
    suspend fun fetchBatch(key: String)
    suspend fun fetchPage(key: String, index: RequestPayload): Any
    suspend fun fetchAll(key: String)
    suspend fun fetchStream(key: String)
    suspend fun fetchLimited(key: String, limit: Int)
    suspend fun fetchFlows()
    suspend fun fetchSeeded(seed: String, config: RequestPayload)
}
