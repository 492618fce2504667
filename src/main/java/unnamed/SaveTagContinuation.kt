package unnamed

import kotlinx.coroutines.flow.update

// Shows loading, sends the create request and handles its result
private suspend fun CreateTagViewModel.saveTag(name: String, color: String) {
    // Loading is set before the request suspends, so it stays shown while the request runs.
    uiState.update { it.copy(isLoading = true) }

    when (val result = interactor.repository.sendRequest(tagName, name, color)) {
        is Result2.Success -> createTag(result.value)
        is Result2.Failure -> showError(result.failure)
    }
}
