package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Built by the dependency graph (case 79) from what it passes in: the filters of the stock searches,
 * kept on the device; every screen observing [filters] sees an applied change.
 */
class FilterRepositoryImpl(
    val localSource: FilterLocalSource,
) : FilterRepository {

    private val state = MutableStateFlow(SearchFilters())
    override val filters: StateFlow<SearchFilters> = state.asStateFlow()

    /** Reads the stored filters (defaults when none were saved). */
    override suspend fun fetchFilters() {
        state.value = localSource.loadFilters() ?: SearchFilters()
    }

    override suspend fun applyFilter(searchFilters: SearchFilters) {
        localSource.saveFilters(searchFilters)
        state.value = searchFilters
    }

    /** The stock categories are fixed (IconType); nothing to load. */
    override suspend fun fetchCategories() = Unit
}
