/*
 * Holds the search-by-image screen's state: a read-only flow of the search screen's UiState type,
 * of which only the badge flag changes here, and live filters that start at, and reset to, default
 * SearchFilters.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import searchfilters.SearchFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SearchByImageActivityViewModel : ViewModel() {

    private val stateFlow = MutableStateFlow(SearchActivityViewModel.UiState())
    val uiState = stateFlow.asStateFlow()

    val liveState = MutableLiveData<SearchFilters>()

    init {
        liveState.value = SearchFilters()
    }

    fun resetState() {
        liveState.value = SearchFilters()
    }

    fun setShowBadge(show: Boolean) {
        // update swaps in a copy of the current state atomically, so every field but showBadge
        // keeps its value.
        stateFlow.update {
            it.copy(
                showBadge = show
            )
        }
    }
}
