/*
 * Suspend calls that fetch pages, filtered pages, creation details, collections, folders and
 * creations pages, each returning an untyped, nullable result.
 */
package unnamed

interface PageRequestSource {
    suspend fun fetchPage(query: String?, page: Int, createdWithin: ListFilter?): Any?
    suspend fun fetchFilteredPage(query: String?, sortCipher: String?, page: Int, limit: Int?): Any?
    suspend fun fetchCreationDetail(id: Int, sort: ListFilter?): Any?
    suspend fun fetchCollection(id: Int): Any?
    suspend fun fetchFolder(page: Int): Any?
    suspend fun fetchCreationsPage(page: Int, limit: Int): Any?
}
