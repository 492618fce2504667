/*
 * Holds the icon search screen's state in a StateFlow and runs each search through the repository,
 * passing the items already shown and replacing them with the list it returns. Callers set
 * searchParams and searchMode, then call search(true) to start over or search(false) to keep the
 * current items. A new call cancels the running one. A success hides the skeleton. A failure keeps
 * the current items minus EmptyDelegateItem entries and sets either the empty view or the error.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.EmptyDelegateItem
import unnamed.GenerationError
import unnamed.ResultWrapper

class SearchIconResultFragmentViewModel (
    private val repository: SearchIconRepository
) : BaseViewModel() {

    /**
     * showSkeleton starts true, so collectors see the skeleton before any search has run.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val showEmptyView: Boolean = false,
        val loadingNextPage: Boolean = false,
        val currentPage: Int = 1,
        val lastPage: Int = 1,
        val messageToUser: Int = 0,
        val error: GenerationError? = null,
        val failure: Throwable? = null
    )

    private val state = MutableStateFlow(UiState())
    val stateHolder: StateFlow<UiState> = state.asStateFlow()

    var iconView: IconView? = null

    var searchMode = 1
    var searchParams = SearchParams()

    private var searchJob: Job? = null

    fun search(first: Boolean) {

        if (first){
            state.update {
                // A first search clears the items to an empty list, so the repository receives an
                // empty list rather than null.
                it.copy(showSkeleton = true, data = mutableListOf(), showEmptyView = false)
            }
        } else {
            state.update {
                val currentData = stateHolder.value.data
                // The skeleton shows only when nothing is loaded yet, for example a retry after a
                // first search that failed and left no items.
                it.copy(showSkeleton = currentData.isNullOrEmpty())
            }
        }

        // Cancelling the previous job keeps an older, slower response from overwriting the state
        // of the newer search.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // The data is read inside the coroutine, after the update above, so a first search
            // sends the emptied list.
            when (val response = repository.loadIcons(
                keyword = searchParams.query,
                searchMode = searchMode,
                filters = searchParams.filters,
                data = stateHolder.value.data
            )){
                is ResultWrapper.Success -> {
                    state.update {
                        it.copy(
                            showSkeleton = false,
                            data = response.data,
                            showEmptyView = (searchMode == 1 && response.data.isEmpty()),
                            loadingNextPage = false
                        )
                    }
                }

                is ResultWrapper.Failure -> {
                    val list = state.value.data ?: listOf()

                    // Placeholder items are dropped so a failure does not leave them in the list.
                    val filteredList = list.filter { item -> item !is EmptyDelegateItem }

                    val newList = filteredList.toMutableList()

                    state.update {
                        // NoResults is shown as an empty result, not an error: NoResults gives
                        // showEmptyView true and error null, while any other error gives
                        // showEmptyView false with the error set.
                        val isEmptyError = response.error is ApiError.NoResults

                        it.copy(
                            showSkeleton = false,
                            data = newList,
                            showEmptyView = isEmptyError,
                            error = if (isEmptyError) null else response.error
                        )
                    }
                }
            }
        }
    }
}
