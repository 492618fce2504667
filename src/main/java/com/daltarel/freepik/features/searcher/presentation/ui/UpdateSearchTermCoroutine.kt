/*
 * Extends SearchActivityViewModel. It strips punctuation from a query inside viewModelScope,
 * optionally writes the result into the UI state, and then passes it to applySearchTerm.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.stripPunctuation

fun SearchActivityViewModel.onUpdatedSearchTerm(
    query: String,
    updateState: Boolean
) {
    viewModelScope.launch {
        val term = query.stripPunctuation()
        // When updateState is false, the state keeps its old term and emptiness flag, but the
        // stripped term is still applied.
        if (updateState) {
            // isQueryEmpty is computed after stripping, so it is true whenever stripPunctuation
            // returns an empty string.
            mutableUiState.update { s -> s.copy(searchTerm = term, isQueryEmpty = term.length == 0) }
        }
        applySearchTerm(term)
    }
}
