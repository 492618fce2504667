/*
 * Keeps the state of a videos list screen in a UiState flow. Query, page and filter are plain
 * fields for the caller to set. It can also remove unsupported entries from the list already
 * shown.
 */
package com.daltarel.freepik.features.videos.presentation.ui

import videolist.VideosRepository

import videomodel.Filter

import errors.ErrorModel
import errors.Failure

import unsupported.UnsupportedItem

import listitems.FilterListItem

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VideosFragmentViewModel(
    private val videosRepository: VideosRepository
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    var query: String = ""

    var page: Int = 1

    var filter: Filter? = null

    fun removeUnsupportedItems() {
        // Reads the current list and then writes it back. A null list stays null, and if no item
        // is an UnsupportedItem the same entries are written again.
        val data = mutableUiState.value.data?.filterNot { it is UnsupportedItem }
        mutableUiState.update { it.copy(data = data) }
    }

    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showEmptyView: Boolean = false,
        val loadingNextPage: Boolean = false,
        val messageToUser: Int = 0,
        val error: ErrorModel? = null,
        val failure: Failure? = null
    )
}
