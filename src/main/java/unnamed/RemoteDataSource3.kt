/*
 * Suspending remote operations: paged fetch and count by filter; create, update and delete of
 * items by string id; and a raw request built from method, base URL and path.
 */
package unnamed

interface RemoteDataSource3 {
    suspend fun fetchPage(filter: String, offset: Long, limit: Long): List<Any>

    suspend fun fetchCount(filter: String, foo: Long, bar: Long): Long

    suspend fun createItem(name: String, parentId: Long, title: String, type: String): String

    suspend fun updateItem(id: String, timestamp: Long): String

    suspend fun deleteItem(id: String)

    suspend fun sendRequest(
        method: String,
        baseUrl: String,
        path: String
    ): Any?
}
