package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Current filters are read synchronously; fetching, applying and category loading are suspending
 * calls.
 */
interface FilterRepository {
    val filters: StateFlow<SearchFilters>
    suspend fun fetchFilters()
    suspend fun applyFilter(searchFilters: SearchFilters)
    suspend fun fetchCategories()
}
