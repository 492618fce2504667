package unnamed

/**
 * An empty query is sent as null, and null filters are replaced through orEmpty.
 */
private suspend fun SearchResourcesRemoteDataSourceImpl.search2(
        countryCode: String,
        query: String?,
        page: Int,
        category: IconType,
        searchFilters: SearchFilters?,
        slug: String?
    ) = api.search(
        countryCode = countryCode,
        query = query?.takeIf { it.isNotEmpty() },
        page = page,
        queryType = category.toQueryType(),
        filters = searchFilters?.buildQueryParams(category).orEmpty(),
        logPhase = slug
    )
