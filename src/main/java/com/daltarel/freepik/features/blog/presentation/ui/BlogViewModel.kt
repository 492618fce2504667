/*
 * Holds the blog screen's UI state as a read-only StateFlow backed by a private MutableStateFlow.
 * The initial state shows the skeleton, with no data, no empty view and no error.
 */
package com.daltarel.freepik.features.blog.presentation.ui

import androidx.lifecycle.ViewModel
import errors.ErrorModel
import items.FilterListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repositories.BlogRepository

class BlogViewModel(
    private val repository: BlogRepository
) : ViewModel() {

    //region Data classes
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showEmptyView: Boolean = false,
        val error: ErrorModel? = null
    )

    //endregion

    //region Fields and Properties
    private val _mutableState = MutableStateFlow(UiState())
    /**
     * Collectors get only this read-only view, so any state change has to go through _mutableState
     * inside this class.
     */
    val uiState: StateFlow<UiState> = _mutableState.asStateFlow()
    //endregion


}
