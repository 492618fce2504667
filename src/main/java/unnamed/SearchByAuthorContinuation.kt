package unnamed

/**
 * Searches resources by author for the given country code, page and optional filters.
 */
suspend fun searchByAuthor(
    api: PublicCollectionsService,
    countryCode: String,
    page: Int,
    filters: SearchFilters?,
): PaginationDto<ResourceDto> {
    // Without filters, an empty map is still passed rather than omitting the parameter.
    val serverFilters = if (filters != null) buildQueryParams(filters, null) else emptyMap()

    return api.searchResources(
        countryCode,
        null,
        page,
        null,
        serverFilters,
        null,
    )
}
