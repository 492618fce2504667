/*
 * Declares suspending fetches by query, all at once, or by page and page size.
 */
package unnamed

interface TaskGateway {
    suspend fun fetch(query: String): Any?
    suspend fun fetchAll(): Any?
    suspend fun fetchPage(page: Int, pageSize: Int): Any?
}
