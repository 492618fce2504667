/*
 * Loads category filters through the view model's repository, uses a default SearchFilters() when
 * the result is null, stores it on the view model, then refreshes its filter list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CategoryFiltersContinuation constructor(
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val res = viewModel.repository.filtersSource
            .loadCategoryFilters()
        val actualCategory = res ?: SearchFilters()
        viewModel.filters = actualCategory
        viewModel.updateFiltersList()
    }
}
