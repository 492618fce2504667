/*
 * Deletes all search history through the settings repository, then reloads the history on success
 * or stores the error in the UI state.
 */
package unnamed

import com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionViewModel
import kotlinx.coroutines.flow.update

/**
 * Clear all search history entries.
 */
private suspend fun SearchSuggestionViewModel.clearHistorySearch() {
    when (val result = settings.repository.deleteAllHistory()) {
        is Result.Success -> {
            loadHistorySearch()
        }

        is Result.Failure -> {
            uiStateFlowMutable.update {
                // copy keeps every other UI state field and sets only failure.
                it.copy(
                    failure = result.error
                )
            }
        }
    }
}
