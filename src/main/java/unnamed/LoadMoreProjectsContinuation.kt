package unnamed

import kotlinx.coroutines.flow.update

suspend fun VideoCompositionFragmentViewModel.loadMoreProjects() {
    // The page counter advances before the request and stays advanced whatever the result.
    currentPage++
    val curData = uiState.value.data
    // On success the returned list replaces data entirely.
    val result = interactor.loadItems(curData, currentPage)
    when (result) {
        is Result2.Failure -> updateQuery(
            interactor.toErrorMessage(result.value)
        )
        is Result2.Success -> uiState.update { state ->
            state.copy(
                data = result.value,
                error = null,
                isLoading = false,
            )
        }
    }
}
