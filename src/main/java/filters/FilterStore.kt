package filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.SearchFilters

/** The filters chosen for the current search; every change is emitted to the results. */
class FilterStore {
    private val filters = MutableStateFlow(SearchFilters())

    fun observeFilters(): Flow<SearchFilters> = filters

    fun setFilters(value: SearchFilters) {
        filters.value = value
    }
}
