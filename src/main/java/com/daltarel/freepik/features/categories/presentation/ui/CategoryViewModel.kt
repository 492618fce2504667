package com.daltarel.freepik.features.categories.presentation.ui

import unnamed.BaseViewModel
import unnamed.asReadOnly
import unnamed.createStateFlow

internal class CategoryViewModel : BaseViewModel() {
    /* Category UI state */

    internal data class UiState(val categoryDestiny: String? = null)

    /* Mandatory final attributes */

    private val uiState = createStateFlow(UiState())

    /**
     * Read-only view of uiState, so only this view model can change the state.
     */
    internal val state = uiState.asReadOnly()
}
