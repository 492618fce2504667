/*
 * Declares one suspending search that takes a term, filters, optional paging and ids, and returns
 * a Resource.
 */
package unnamed

interface ResultFetcher {
    suspend fun search(
        term: String,
        contentType: String,
        license: String,
        orientation: String,
        color: String,
        page: Long?,
        perPage: Long?,
        ids: List<Long>,
        order: String
    ): Resource<ZipAlignedOutput?>
}
