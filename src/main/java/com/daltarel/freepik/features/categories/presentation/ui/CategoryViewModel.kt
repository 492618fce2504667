/*
 * Holds the category screen's navigation state as a mutable flow that the activity writes and a
 * read-only view of it that the activity observes, where a null categoryDestiny means no pending
 * navigation.
 */
package com.daltarel.freepik.features.categories.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BaseViewModel

internal class CategoryViewModel : BaseViewModel() {
    /* Category UI state */

    internal data class UiState(val categoryDestiny: String? = null)

    /* Mandatory final attributes */

    internal val uiState = MutableStateFlow(UiState())

    internal val state = uiState.asStateFlow()
}
