/*
 * Loads the current page of collections and writes the outcome into the view model's UI state. It
 * reads the sort direction and order from the use case's settings and passes a null token. Success
 * clears refreshing and records whether more pages exist; failure clears refreshing and stores the
 * error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine started by `CollectionsFragmentViewModel.loadCollections()`.
 */
class LoadCollectionsContinuation(
    private val viewModel: CollectionsFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The loader is requested only when no items are shown yet, so reloading over an
            // existing list does not set it.
            _uiState.update { it.copy(event = null, isLoading = uiState.value.items.isNullOrEmpty()) }
            when (val result =
                getCollectionsUseCase.repository.fetchByPageSortAndToken(
                    getCollectionsUseCase.sortSettings.preferences.getAscOrder(),
                    getCollectionsUseCase.sortOrderProvider.getSelectedSortOrder(),
                    currentPage,
                    null
                )) {
                is Result.Success -> {
                    _uiState.update { state ->
                        state.copy(
                            isRefreshing = false,
                            hasMorePages = result.value?.hasMorePages ?: false
                        )
                    }
                }

                is Result.Failure -> {
                    _uiState.update { it.copy(event = null, isRefreshing = false, error = result.error) }
                }
            }
        }
    }
}
