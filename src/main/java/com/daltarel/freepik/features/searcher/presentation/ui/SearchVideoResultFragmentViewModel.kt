/*
 * Loads paged search results into a UiState exposed read-only as a StateFlow. Each search call
 * fetches one page from the repository with the query read at construction, passing the current
 * list as previous data. A new search resets the page counter to 1 and clears the list first,
 * while a follow-up call keeps the list. Success replaces the list and advances the counter;
 * failure surfaces an error only when nothing is listed.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import providers.QueryHolder
import filters.SearchFilters
import repository.SearchRepository
import state.StateHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorModel
import errors.FailureModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import items.FilterListItem
import wrappers.ListWrapper
import querystore.QueryStore

class SearchVideoResultFragmentViewModel(
    private val repository: SearchRepository,
    queryHolder: QueryHolder,
) : ViewModel() {

    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showEmptyView: Boolean = false,
        val loadingNextPage: Boolean = false,
        val currentPage: Int = 1,
        val lastPage: Int = 1,
        val messageToUser: Int = 0,
        val error: ErrorModel? = null,
        val failure: FailureModel? = null,
    )

    lateinit var stateHolder: StateHolder

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private var currentPage: Int = 1
    /**
     * Read once here, so later changes to the store are not seen; the cast throws if the holder is
     * not a QueryStore.
     */
    private val query: String? = (queryHolder.holder as QueryStore).flow().value

    fun search(filters: SearchFilters, isNewSearch: Boolean) {
        if (isNewSearch) {
            currentPage = 1
            mutableState.update { it.copy(showSkeleton = true, data = arrayListOf()) }
        } else {
            mutableState.update {
                // A null list counts as empty, so the skeleton shows until a page has loaded.
                val empty = state.value.data
                    ?.isEmpty() ?: true
                it.copy(showSkeleton = empty)
            }
        }
        viewModelScope.launch {
            val result = repository.fetch(
                page = currentPage,
                filters = filters,
                query = query.orEmpty(),
                previousData = state.value.data
            )
            when (result) {
                is ListWrapper.Success -> {
                    val data = result.value
                    mutableState.update {
                        it.copy(
                            showSkeleton = false,
                            data = data,
                            showEmptyView = currentPage == 1 && data.isEmpty(),
                            loadingNextPage = false
                        )
                    }
                    // Advances only on success, so a failed page is asked for again with the same
                    // number.
                    currentPage++
                }
                is ListWrapper.Failure -> {
                    val error = result.error
                    // With items already listed, the error is not stored and the list stays on
                    // screen.
                    if (state.value.data.orEmpty().isNotEmpty()) {
                        mutableState.update {
                            it.copy(
                                showSkeleton = false,
                                loadingNextPage = false
                            )
                        }
                    } else {
                        mutableState.update {
                            it.copy(
                                showSkeleton = false,
                                showEmptyView = true,
                                loadingNextPage = false,
                                error = error
                            )
                        }
                    }
                }
            }
        }
    }
}
