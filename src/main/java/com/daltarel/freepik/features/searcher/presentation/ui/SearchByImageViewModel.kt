package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CacheManager
import unnamed.ObserveFiltersCoroutine
import unnamed.PositionHolder
import unnamed.SearchParams

/** Holds the UI state for [SearchByImageActivity]. */
@HiltViewModel
class SearchByImageViewModel @Inject constructor(
    val repository: CacheManager,
    val imageRepository: PositionHolder,
) : BaseViewModel() {

    data class UiState(
        val activeFilters: Int = 0,
    )

    /**
     * Starts with zero active filters.
     */
    val mutableUiState = MutableStateFlow(UiState(0))
    val uiState = mutableUiState.asStateFlow()

    val mutableFilters = MutableStateFlow(SearchParams(0))
    val filters = mutableFilters.asStateFlow()

    init {
        /**
         * Launched in viewModelScope, so the filter-observing coroutine is cancelled when the view
         * model is cleared.
         */
        viewModelScope.launch(block = ObserveFiltersCoroutine(this, null))
    }
}
