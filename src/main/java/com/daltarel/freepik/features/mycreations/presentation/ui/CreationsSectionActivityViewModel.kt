/*
 * Holds the selected-project UI state as a mutable flow exposed read-only.
 * ObserveSelectedProjectCoroutine and SelectedProjectCollector copy each project emitted by the
 * source flow into that state, and collectJob can hold the collecting job.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.CreationItem

class CreationsSectionActivityViewModel(
    val selectedProjectSource: Flow<CreationItem?>,
) : ViewModel() {

    data class UiState(
        val selectedProject: CreationItem? = null,
    )

    val _state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _state.asStateFlow()

    var collectJob: Job? = null
}
