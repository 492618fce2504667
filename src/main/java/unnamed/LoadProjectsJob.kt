package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun VideoCompositionFragmentViewModel.loadProjects(isRefresh: Boolean){
    _uiState.update {
        // A refresh shows the refresh indicator. A first load shows the skeleton instead.
        if (isRefresh) {
            it.copy(isRefreshing = true)
        } else {
            it.copy(showSkeleton = true)
        }
    }

    when (val result = interactor.loadItems(listOf(), currentPage)) {
        is Result.Success -> {
            _uiState.update {
                // Replaces the whole state. The last argument is true when no items came back.
                VideoCompositionFragmentViewModel.UiState(null, result.data, false, false, result.data.isEmpty())
            }
        }

        is Result.Failure -> {
            updateQuery(interactor.toErrorMessage(result.error))
        }
    }
}
