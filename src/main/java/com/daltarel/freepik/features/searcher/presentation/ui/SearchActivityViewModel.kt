package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import filters.FilterOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import text.SearchTerm
import unnamed.SearchFilters
import unnamed.SearchHistoryRepository
import usecase.Searcher

class SearchActivityViewModel(private val searcher: Searcher, private val preferences: SharedPreferences, private val recentSearches: SearchHistoryRepository, private val filterRepository: unnamed.FilterRepository) : ViewModel() {
    /**
     * Nullable fields start as null, so observers can tell an unset flag from an explicit false.
     */
    data class UiState(
        val showSearchSuggestions: Boolean? = null,
        val query: String? = null,
        val refresh: Boolean? = null,
        val showBadge: Boolean = false,
        val message: String? = null,
        val keyboardVisibility: Boolean? = null,
        val searchByImageButtonVisibility: Boolean = true
    )

    /**
     * Only the read-only uiState is exposed. Every change goes through update, which retries on
     * contention, so concurrent setters never overwrite each other's fields.
     */
    private val stateFlow = MutableStateFlow(UiState())
    val uiState = stateFlow.asStateFlow()

    val liveState = MutableLiveData<SearchFilters>()

    var filters: FilterOption? = null
        private set
    @set:JvmName("assignQuery")
    var query : String = ""

    /** Errors of the search screen's work for the results screen to show (it collects them). */
    val errors = MutableSharedFlow<unnamed.ApiError>(extraBufferCapacity = 1)

    /** The category the search screen was opened with; the results screen reads it. */
    var iconType: unnamed.IconType? = null

    init {
        // Starts with default filters so observers never receive a null value.
        liveState.value = SearchFilters()
        viewModelScope.launch(Dispatchers.IO) {}
        // Filters applied in the filters sheet (kept by the filter repository) become the screen's filters.
        viewModelScope.launch { filterRepository.filters.drop(1).collect { liveState.value = it } }
    }

    fun resetState() {
        liveState.value = SearchFilters()
    }

    fun setState(state: SearchFilters) {
        liveState.value = state
    }

    fun setSearchByImageButtonVisible(state: Boolean) {
        stateFlow.update {
            it.copy(
                keyboardVisibility = state
            )
        }
    }

    /**
     * The search-by-image button is shown only while the query is null or empty.
     */
    fun setQuery(query: String?) {
        // A searched term goes into the recent searches the suggestions list shows.
        if (!query.isNullOrBlank()) viewModelScope.launch(Dispatchers.IO) { recentSearches.save(query) }
        stateFlow.update {
            it.copy(
                query = query,
                searchByImageButtonVisibility = query.isNullOrEmpty()
            )
        }
    }

    fun startRefresh() {
        stateFlow.update {
            it.copy(
                refresh = true
            )
        }
    }

    /**
     * The button visibility changes only after setSearchQuery returns inside the coroutine, so it
     * lags this call. An empty term shows the button.
     */
    fun updateSearchTerm(term: String) {
        viewModelScope.launch {
            val boxer = SearchTerm(term)
            searcher.setSearchQuery(boxer)
            stateFlow.update {
                it.copy(
                    searchByImageButtonVisibility = term.isEmpty()
                )
            }
        }
    }

    fun setShowBadge(show: Boolean) {
        stateFlow.update {
            it.copy(
                showBadge = show
            )
        }
    }

    fun setShowSearchSuggestions(show: Boolean) {
        stateFlow.update {
            it.copy(
                showSearchSuggestions = show
            )
        }
    }

    /** A tapped suggestion becomes the submitted query and the results show. */
    fun onSuggestionClick(term: String?) {
        setQuery(term)
        setShowSearchSuggestions(false)
    }

    /** Puts a suggestion's text into the search box without submitting it. */
    fun onAddTextToSearchBar(text: String?) {
        stateFlow.update { it.copy(query = text) }
    }

    fun setMessage(message: String?) {
        stateFlow.update {
            it.copy(
                message = message
            )
        }
    }
}
