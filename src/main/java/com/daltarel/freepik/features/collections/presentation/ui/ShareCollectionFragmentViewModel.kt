/*
 * Publishes a share screen's state, the collection's visibility and an optional error, as a
 * read-only StateFlow. It takes no dependencies, and observers start from a collection that is not
 * visible and has no error.
 */
package com.daltarel.freepik.features.collections.presentation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ShareCollectionFragmentViewModel @Inject constructor() : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * Both fields have defaults, so UiState() gives the starting state with no arguments.
     */
    data class UiState(val collectionVisibility: Boolean = false, val error: ErrorModel? = null)
}
