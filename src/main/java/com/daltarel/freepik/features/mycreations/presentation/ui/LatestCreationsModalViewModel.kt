package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.CreationsLocalDataSource
import unnamed.MyCreationsRepository

class LatestCreationsModalViewModel(
    internal val creationsRepository: MyCreationsRepository,
    /** The stored creations, which the job tracker keeps up to date as a run's creations change. */
    internal val store: CreationsLocalDataSource,
) : ViewModel() {

    /**
     * Starts in the loading state with no cells.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val cells: List<DelegateAdapterItem> = emptyList(),
    )

    internal val mutableState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * The fragment reassigns this each time its view is created, after cancelling the previous
     * job.
     */
    var gridLoadJob: Job? = null

    /**
     * viewModelScope cancellation would also stop this job. Cancelling here makes that explicit.
     */
    override fun onCleared() {
        gridLoadJob?.cancel(null)
        super.onCleared()
    }
}
