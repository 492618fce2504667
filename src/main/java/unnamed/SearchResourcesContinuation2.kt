/*
 * Forwards a video resource search to videoApi after normalising its inputs: an empty query is
 * sent as null, the category is mapped to its domain type, and missing filters become an empty
 * map.
 */
package unnamed

internal class SearchResourcesContinuation(
    private val videoApi: VideoApi,
) {
    suspend fun searchResources(
        countryCode: String?,
        query: String?,
        page: Int,
        category: FilterCategory?,
        searchFilters: SearchFilters?,
        slug: String?,
    ): Any? {
        val validQuery = query?.takeIf { it.isNotEmpty() }
        val videoResourceType = category.toDomainType()
        return videoApi.search(
            countryCode,
            validQuery,
            page,
            videoResourceType,
            searchFilters?.toJsonMapOrEmptyForCategory(category) ?: emptyMap(),
            slug,
        )
    }
}
