/*
 * Loads a collection page by page from the collection detail use case and merges each page into
 * the shown list. New items go ahead of those already shown, and LoadingItem placeholders are
 * dropped. currentPage advances only after a successful page, so after a failed call the next call
 * asks for the same page again.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ApiError
import h3.FailureReason
import hc.MutableStateFlow
import hc.ReadOnlyStateFlow
import hc.update
import kotlinx.coroutines.launch
import Aa.Dispatcher
import l5.LoadingItem
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import o2.ListWrapper
import O4.CollectionDetailUseCase
import S4.ClickedItem

class PublicCollectionDetailFragmentViewModel(
    private val collectionDetailUseCase: CollectionDetailUseCase,
    private val dispatcher: Dispatcher
) : ViewModel() {

    data class UiState(
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val clickedItem: ClickedItem? = null,
        val readyToDownload: Boolean = false,
        val error: ApiError? = null,
        val failure: FailureReason? = null,
        val messageToUser: Int = 0,
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState = ReadOnlyStateFlow(mutableState)

    /**
     * Starts at 0 and is sent, with pageSize, on each request.
     */
    private var currentPage = 0
    private var pageSize = 1
    private var totalPages = 0

    fun loadCollectionDetail() {
        viewModelScope.launch {
            when (val result = collectionDetailUseCase.execute(currentPage, pageSize)) {
                is ListWrapper.ListBox -> {
                    val items = result.value.items

                    // Falls back to 1 when the response has no pagination.
                    totalPages = result.value.pagination?.lastPage ?: 1
                    currentPage++
                    val showEmptyView = items.isNullOrEmpty() && uiState.value.data.isNullOrEmpty()

                    // With shown data [X, Y, LoadingItem] and fetched items [P, Q], the new list
                    // is [P, Q, X, Y]; the empty view appears only when both lists are empty.
                    mutableState.update {
                        val models =
                            (items.orEmpty() + ((mutableState.value.data
                                ?: listOf()).filter { item -> item !is LoadingItem }))

                        it.copy(
                            showSkeleton = false,
                            showEmptyView = showEmptyView,
                            data = models
                        )
                    }
                }

                is ListWrapper.Error -> {
                    // After a failure the empty view shows only if nothing has been loaded yet;
                    // items already shown stay in place.
                    val showEmptyView = mutableState.value.data.isNullOrEmpty()

                    mutableState.update {
                        it.copy(
                            showSkeleton = false,
                            showEmptyView = showEmptyView,
                            error = result.value
                        )
                    }
                }
            }
        }
    }
}
