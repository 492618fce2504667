package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AssetRepository
import unnamed.CreationType
import unnamed.CreationsRepository
import unnamed.GridLoader
import unnamed.ScreenSource
import unnamed.Settings
import unnamed.SourceCreator
import unnamed.SwitchLambda3

class LatestCreationsModalViewModel(
    private val creationsRepository: CreationsRepository,
    private val gridUseCase: Settings,
    private val assetRepository: AssetRepository,
    private val gridRepository: SourceCreator,
    gridLoader: GridLoader,
) : ViewModel() {

    /**
     * Starts in the loading state with no cells.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val cells: List<DelegateAdapterItem> = emptyList(),
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The fragment reassigns this each time its view is created, after cancelling the previous
     * job.
     */
    var gridLoadJob: Job? = null

    var rootsLoadJob: Job? = null

    init {
        // Feeds this view model's own cells back through CellsFlow. It is bound to viewModelScope,
        // so it stops on clear.
        gridLoader.observe(
            viewModelScope,
            CellsFlow(uiState),
            ScreenSource.GRID,
            SwitchLambda3(this, 20)
        )
    }

    suspend fun refresh() {
        val types = listOf(
            CreationType.UPLOAD.key,
            CreationType.VIDEO_UPLOAD.key,
            "upload-reference",
            "spaces"
        )
        assetRepository.refresh(types)
    }

    /**
     * viewModelScope cancellation would also stop these jobs. Cancelling here makes that explicit.
     */
    override fun onCleared() {
        gridLoadJob?.cancel(null)
        rootsLoadJob?.cancel(null)
        super.onCleared()
    }
}
