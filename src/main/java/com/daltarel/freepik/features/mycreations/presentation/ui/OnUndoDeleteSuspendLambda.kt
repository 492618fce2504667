package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.Outcome

/**
 * Restores the given creation. On success the data is refreshed and the current page
 * is requested again (page 1 when no valid page is set).
 */
fun CreationDetailActivityViewModel.onUndoDelete(creationId: Long) {
    viewModelScope.launch {
        when (preferences.removeCreations(listOf(creationId))) {
            is Outcome.Success -> {
                commentRepository.refresh()

                // Pages below 1 fall back to 1: currentPage 0 requests page 1, and 3 requests page
                // 3.
                val lastPage = uiStateFlow.value.currentPage.takeIf { it >= 1 } ?: 1

                requestPage(lastPage)
            }

            is Outcome.Failure -> {
                // On failure nothing is refreshed and no page is requested.
                return@launch
            }
        }
    }
}
