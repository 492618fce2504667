/*
 * Contract for a remote source with a blocking fetch, a clear, and a suspending page fetch.
 */
package unnamed

interface RemoteDataSource2 {
    fun fetch(country: String, region: FetchOptions): FetchResult
    fun clear()
    suspend fun fetchPage(query: String, providerName: CameraConfiguredCallback, endOfPaginationReached: (Any?) -> Any?): Any?
}
