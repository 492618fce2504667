/*
 * Declares suspending fetches for details, for a text query, or for one page.
 */
package unnamed

interface DataSource4 {
    suspend fun fetchDetails(): Any
    suspend fun fetchByQuery(query: String): Any
    suspend fun fetchPage(page: Int, pageSize: Int): Any
}
