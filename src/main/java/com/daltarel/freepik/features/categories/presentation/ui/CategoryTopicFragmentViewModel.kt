/*
 * Exposes a category topic screen's state as a read-only StateFlow backed by a private mutable
 * flow, starting as loading with no data or error.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import adapteritem.AdapterItem
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryTopicFragmentViewModel : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val loading: Boolean = true,
        val data: List<AdapterItem>? = null,
        val error: String? = null
    )
}
