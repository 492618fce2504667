/*
 * Loads one search page for SearchResultFragmentViewModel and writes loading, items, empty-state
 * and error into its stateFlow. It first marks loading, either clearing items or keeping them,
 * then passes the items of uiStateHolder to pageLoader and applies the success or failure result.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SearchResultSearchJob(private val `this`: SearchResultFragmentViewModel, private val clearPreviousData: Boolean) {
    suspend fun run() {
        when (clearPreviousData) {
            true -> {
                // A fresh search drops the shown items and always shows loading.
                `this`.stateFlow.update {
                    it.copy(
                        items = ArrayList(),
                        isLoading = true
                    )
                }
            }
            else -> {
                `this`.stateFlow.update {
                    // When appending, loading shows only when uiStateHolder holds no items, null
                    // or empty.
                    val items = `this`.uiStateHolder.stateFlow.value.items
                    it.copy(
                        isLoading = items.isNullOrEmpty(),
                    )
                }
            }
        }
        val preloadItems = `this`.uiStateHolder.stateFlow.value.items
        when (val result =
            `this`.pageLoader.loadPage(
                page = `this`.page,
                query = `this`.searchParams.query,
                contentType = `this`.iconType,
                orderBy = `this`.searchParams.filters,
                existingItems = preloadItems
            )
        ) {
            is Result.Success -> {
                val response = result.value
                `this`.stateFlow.update {
                    // Success replaces the items with the response's resources; an empty page
                    // turns on the empty state.
                    it.copy(
                        items = response.resources,
                        isLoading = false,
                        showEmptyState = response.resources.isEmpty()
                    )
                }
            }
            is Result.Failure -> {
                val error = result.value as ApiError
                // A cancelled request still clears loading and shows the empty state, but sets no
                // error.
                val shownError = if (error is ApiError.Cancelled) null else error
                `this`.stateFlow.update {
                    it.copy(
                        isLoading = false,
                        showEmptyState = true,
                        error = shownError
                    )
                }
            }
        }
    }
}
