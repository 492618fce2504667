/*
 * Forwards a resource search to the API, sending no term for an empty query and an empty value for
 * absent filters, with page size and order left unset.
 */
package unnamed

internal suspend fun SearchResourcesRemoteDataSourceImpl.search2(
        countryCode: String,
        query: String?,
        page: Int,
        category: IconType,
        searchFilters: SearchFilters?,
        slug: String?
    ) = api.searchResources(
        countryCode = countryCode,
        term = query?.takeIf { it.isNotEmpty() },
        page = page,
        perPage = null,
        filters = searchFilters?.let { buildQueryParams(it, category) }.orEmpty(),
        order = null,
        type = category.toQueryType(),
        slug = slug
    )
