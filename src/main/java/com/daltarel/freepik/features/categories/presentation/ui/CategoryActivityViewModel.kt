/*
 * Exposes the category screen's state as a read-only StateFlow backed by a private mutable one,
 * starting with no category destiny.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryActivityViewModel : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState(null))
    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val categoryDestiny: String? = null
    )
}
