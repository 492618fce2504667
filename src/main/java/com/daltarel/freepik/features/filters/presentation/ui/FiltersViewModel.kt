/*
 * Drives the filters screen: onEvent maps each Event to a suspend handler launched in
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared. UiReady first sets
 * category from an optional Bundle, then starts uiReady. Results reach observers as UiState
 * through a read-only StateFlow backed by a private MutableStateFlow.
 */
package com.daltarel.freepik.features.filters.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.SavedStateTracker
import storage.Repository
import analytics.AnalyticsTracker
import catalog.Category
import catalog.FilterCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import display.SectionMode
import sections.SectionProvider
import adapter.AdapterItem
import settings.Config

/**
 * Bundle key from which UiReady reads the Category parcelable.
 */
const val KEY_BUNDLE: String = "freepik:category"

class FiltersViewModel(
    private val repository: Repository,
    private val sectionProvider: SectionProvider,
    private val analytics: AnalyticsTracker,
    private val config: Config,
    private val cacheRepository: Repository,
    private val savedStateTracker: SavedStateTracker,
): ViewModel() {

    data class UiState(
        val filters: List<AdapterItem> = emptyList(),
        val isLoading: Boolean = false,
        val filtersSaved: Boolean = false,
        val showClearFiltersButton: Boolean = false,
        val error: String? = null,
    )

    var filterCategory: FilterCategory? = null

    private val _uiState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Starts as Resources and is reassigned on every UiReady, falling back to Resources when no
     * Category can be read.
     */
    private var category: Category = Category.Resources

    sealed interface Event {
        data class UiReady(val bundle: Bundle?): Event
        data class SectionDeployed(val title: String, val mode: SectionMode): Event
        data class FilterClicked(val id: Int): Event
        data class VideoLengthChanged(val min: Int, val max: Int): Event
        data object ApplyFilters: Event
        data object ClearFilters: Event
    }

    /**
     * Returns at once; repeated calls start independent loadFilters coroutines that can overlap.
     */
    fun refreshFilters() {
        viewModelScope.launch {
            loadFilters()
        }
    }

    /**
     * Every branch launches a separate coroutine, so events are not serialized and their handlers
     * may complete out of order.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                category = event.bundle?.let { bundle ->
                    // The typed getParcelable overload exists only from API 33 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(KEY_BUNDLE, Category::class.java)
                    } else {
                        // Below API 33 the untyped call is used; the safe cast turns a
                        // non-Category value into null rather than throwing.
                        bundle.getParcelable<Parcelable>(KEY_BUNDLE) as? Category
                    }
                } ?: run {
                    Category.Resources
                }
                // Launched only after category is assigned synchronously, so uiReady sees the new
                // value.
                viewModelScope.launch {
                    uiReady()
                }
            }

            is Event.SectionDeployed -> {
                viewModelScope.launch {
                    sectionDeployed(title = event.title, mode = event.mode)
                }
            }

            is Event.FilterClicked -> {
                viewModelScope.launch {
                    filterClicked(id = event.id)
                }
            }

            is Event.VideoLengthChanged -> {
                viewModelScope.launch {
                    videoLengthChanged(min = event.min, max = event.max)
                }
            }

            Event.ApplyFilters -> {
                viewModelScope.launch {
                    applyFilters()
                }
            }

            Event.ClearFilters -> {
                viewModelScope.launch {
                    clearFilters()
                }
            }
        }
    }
}
