/*
 * Contract for keeping a single nullable SearchFiltersEntity: a Flow to observe it, plus suspend
 * calls to read, save and clear it.
 */
package unnamed

import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity

interface SearchFiltersRepository {
    fun observeFilters(): Flow<SearchFiltersEntity?>
    suspend fun getFilters(): SearchFiltersEntity?
    suspend fun saveFilters(filters: SearchFiltersEntity?)
    suspend fun clearFilters()
}
