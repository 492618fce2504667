/*
 * Holds state for a category detail screen: a read-only StateFlow that starts idle with no topics
 * or error, plus a search text the screen can set.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import androidx.lifecycle.ViewModel
import categorydata.CategoryTopicsRepository
import categorymodel.CategoryTopic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryDetailFragmentViewModel(
    private val repository: CategoryTopicsRepository
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * This is a plain property outside UiState, so changing it emits nothing to uiState
     * collectors.
     */
    var searchText: String = ""

    data class UiState(
        val loading: Boolean = false,
        val topics: List<CategoryTopic> = emptyList(),
        val error: String? = null
    )
}
