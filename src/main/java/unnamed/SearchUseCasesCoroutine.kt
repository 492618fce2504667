/*
 * Runs one search for the query and publishes the result into the view model's UI state in two
 * updates. The first update may show a skeleton, and the second update writes the mapped items and
 * the empty flag. Callers must run it from a coroutine because invoke suspends.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SearchUseCasesCoroutine(
    private val viewModel: UseCaseCategoryViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        // The skeleton shows only when no items are on screen yet, so a repeat search keeps the
        // old list visible while it loads.
        viewModel._uiState.update {
            it.copy(
                showSkeleton = viewModel.uiState.value.items.isEmpty()
            )
        }

        val clubs = viewModel.itemLookup.searchItems(query)
        val elements = viewModel.mapper.mapAll(clubs)

        viewModel._uiState.update {
            it.copy(
                showSkeleton = false,
                showEmpty = elements.isEmpty(),
                items = elements
            )
        }
    }
}
