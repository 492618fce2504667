package unnamed

import kotlinx.coroutines.flow.update

/**
 * Loads the prompt of [UiStateViewModel.resourceId] into the UI state.
 *
 * A missing or empty prompt text, or a failed request, marks the prompt as empty.
 */
suspend fun UiStateViewModel.fetchResourcePrompt() {
    // Clear the old prompt first so stale text is not shown while the request runs.
    uiState.update { it.copy(promptInput = null) }

    when (val result = repository.fetchPrompt(resourceId, downloadType = ResourceDownloadType.PROMPT)) {
        is Result2.Success -> {
            // The text is read from downloadUrls.url. A null at either step makes it null, and it
            // then counts as empty.
            val text = result.data.downloadUrls?.url
            val empty = text.isNullOrEmpty()
            uiState.update { it.copy(promptInput = text, isLoading = false, isPromptEmpty = empty) }
        }
        is Result2.Failure -> uiState.update {
            it.copy(promptInput = null, isLoading = false, isPromptEmpty = true)
        }
    }
}
