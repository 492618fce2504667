/*
 * Contract for loading detail and pages and for updating or deleting items, all as suspending
 * calls.
 */
package unnamed

interface ContentRepository {
    val dataSource: AiToolsDataSource
    suspend fun getDetail(): Any?
    suspend fun getPage(page: Int): Any?
    suspend fun updateItems(items: List<Any>): Any?
    suspend fun deleteItems(items: List<Any>): Any?
}
