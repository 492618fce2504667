package unnamed

/** Searches the stock service's resources (GET v1/resources) for a term, a content type and filters. */
class SearchResourcesRemoteDataSourceImpl(val api: PublicApi) {

    suspend fun search(
        countryCode: String,
        query: String?,
        page: Int,
        category: IconType,
        searchFilters: SearchFilters?,
        slug: String?
    ) = search2(countryCode, query, page, category, searchFilters, slug)
}
