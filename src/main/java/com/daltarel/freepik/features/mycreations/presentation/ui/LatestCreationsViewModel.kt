package com.daltarel.freepik.features.mycreations.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ContentTypeInfo
import unnamed.CreationJobStatusManager
import unnamed.FlowFactory
import unnamed.SectionRepository
import unnamed.StateHolder11

/**
 * ViewModel holding the state of the latest creations modal.
 */
class LatestCreationsViewModel(
    private val repository: SectionRepository,
    private val creationJob: CreationJobStatusManager,
    private val flow: FlowFactory,
    private val routeBuilder: StateHolder11
) : BaseViewModel() {

    /**
     * Defaults start in loading with no cells, so the first collected state shows loading.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val cells: List<DelegateAdapterItem> = emptyList()
    )

    private val _uiState = MutableStateFlow(UiState())
    /**
     * Read-only view of the state; only this ViewModel writes _uiState.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Jobs are kept so a restart or onCleared can cancel the previous run.
     */
    private var creationsJob: Job? = null
    private var uploadsJob: Job? = null

    /**
     * Restarts the creations job.
     */
    fun startCollectingCreations() {
        // Cancel any existing job
        creationsJob?.cancel()

        creationsJob = viewModelScope.launch {
        }
    }

    /**
     * Refreshes the upload content types: UPLOAD, VIDEO_UPLOAD, "upload-reference" and "spaces".
     */
    private suspend fun refreshUploadCreations() {
        // Enum values and plain type strings are sent together in a single refresh call.
        val types = listOf(
            ContentTypeInfo.UPLOAD.value,
            ContentTypeInfo.VIDEO_UPLOAD.value,
            "upload-reference",
            "spaces"
        )
        flow.refreshContentTypes(types)
    }

    /**
     * Restarts the uploads job.
     */
    fun startCollectingUploads() {
        // Cancel any existing job
        uploadsJob?.cancel()

        uploadsJob = viewModelScope.launch {
        }
    }

    /**
     * Refreshes the uploads once, without keeping track of the job.
     */
    fun refreshUploads() {
        // The job is not stored, so repeated calls can run refreshes at the same time; each ends
        // at the latest when viewModelScope is cancelled.
        viewModelScope.launch {
            refreshUploadCreations()
        }
    }

    override fun onCleared() {
        creationsJob?.cancel()
        uploadsJob?.cancel()
        super.onCleared()
    }
}
