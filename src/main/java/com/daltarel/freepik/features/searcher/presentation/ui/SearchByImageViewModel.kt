/*
 * Keeps the filter state for the search-by-image screen. An init coroutine in viewModelScope
 * collects the filter repository's flow for the view model's lifetime. Each emission is mirrored
 * into filters, and its active filter count into uiState, which the activity's badge observes.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.CacheManager
import unnamed.FilterRepository
import unnamed.SearchFilters

/** Holds the UI state for [SearchByImageActivity]. */
@HiltViewModel
class SearchByImageViewModel @Inject constructor(
    val repository: CacheManager,
    val imageRepository: FilterRepository,
) : BaseViewModel() {

    data class UiState(
        val activeFilters: Int = 0,
    )

    /**
     * Holds a count of zero until the repository's first emission.
     */
    val mutableUiState = MutableStateFlow(UiState(0))
    val uiState = mutableUiState.asStateFlow()

    val mutableFilters = MutableStateFlow(SearchFilters())
    val filters = mutableFilters.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission replaces the filters and recounts the active ones for the badge.
            imageRepository.filters.collect { filters ->
                mutableFilters.value = filters
                // update does an atomic read-modify-write that replaces only the count and keeps
                // any other UiState fields.
                mutableUiState.update { it.copy(activeFilters = filters.countActiveFilters()) }
            }
        }
    }
}
