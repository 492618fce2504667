/*
 * Declares a suspending call that fetches actors for a query and category, by page and limit.
 */
package unnamed

internal interface RemoteApi {
    suspend fun getActors(
        query: String,
        category: String,
        page: Int,
        limit: Int,
    ): Any?
}
