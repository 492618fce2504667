/*
 * Receives each SearchFilters emission, hands it to the activity, then rebuilds the screen's
 * category, sort, count, brand, usage and navigation fields from the activity's filter results and
 * category tree. Each group is written by its own update of mutableState, so collectors of that
 * state can observe the groups change one at a time. Every read of results.value is cast to
 * FilterResult, so emit requires it to hold one.
 */
package unnamed

import com.daltarel.freepik.features.searcher.presentation.ui.HomeAnimatedVectorActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FiltersCollector(private val viewModel: HomeAnimatedVectorActivity) : FlowCollector<SearchFilters> {

    override suspend fun emit(filters: SearchFilters) {
        viewModel.postFilters(filters = filters)

        val results = viewModel.filterResults
        val category = viewModel.categoryTree

        // Category label
        viewModel.mutableState.update { it.copy(
            categoryLabel = viewModel.lookupCategoryLabel(category),
        ) }

        // Sort label
        val sort = (results.value as FilterResult).filters.sort
        viewModel.mutableState.update { it.copy(sortLabel = viewModel.lookupSortLabel(sort)) }

        // Result count
        viewModel.mutableState.update { it.copy(resultCount = (results.value as FilterResult).filters.total) }

        // Brand and usage labels, read from one snapshot of the filters
        (results.value as FilterResult).filters.run {
            // The has flags follow whether brand and usage are null, alongside their labels.
            viewModel.mutableState.update { it.copy(
                brandLabel = viewModel.lookupBrandLabel(brand),
                usageLabel = viewModel.lookupUsageLabel(usage),
                hasBrand = brand != null,
                hasUsage = usage != null,
            ) }
        }

        // Navigation controls
        val currentCategory = viewModel.categoryTree
        viewModel.mutableState.update { it.copy(
            hasPrevious = CategoryUtils.hasPrevious(currentCategory),
            hasNext = CategoryUtils.hasNext(currentCategory),
        ) }
    }
}
