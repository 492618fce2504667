package unnamed

/**
 * Current filters are read synchronously; fetching, applying and category loading are suspending
 * calls.
 */
interface FilterRepository {
    val filters: FilterCatalog.Filters
    suspend fun fetchFilters()
    suspend fun applyFilter(searchFilters: SearchFilters)
    suspend fun fetchCategories()
}
