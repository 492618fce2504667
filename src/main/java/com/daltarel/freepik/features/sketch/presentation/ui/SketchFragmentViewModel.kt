package com.daltarel.freepik.features.sketch.presentation.ui

import usecases.GetImageUseCase
import usecases.ImageRepository
import usecases.ImageResultUseCase
import usecases.UploadImageUseCase
import providers.QueryHolder
import datastore.PreferencesStore
import downloads.DownloadItem
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import loader.ResultLoader
import tracking.Analytics

class SketchFragmentViewModel(
    private val sketchRepository: GetImageUseCase,
    private val downloadUseCase: UploadImageUseCase,
    private val deleteUseCase: ImageResultUseCase,
    private val analytics: Analytics,
    private val pageDownloader: ImageRepository,
    private val preferences: QueryHolder,
    private val dataSource: PreferencesStore
) : ViewModel() {

    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: DownloadItem? = null,
        val error: ErrorModel? = null
    )

    private var count: Int? = null

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private val initialCount: Int? = null

    private var selectedIds = listOf<Int>()

    init {
        viewModelScope.launch {
            // count stays null until this coroutine completes. The cast throws if the holder is
            // not a ResultLoader.
            count = (preferences.holder as ResultLoader).loadCount()
        }
    }

    fun resetState() {
        // Only the dialog flag is cleared. Every other UiState field keeps its current value.
        mutableState.update { state -> state.copy(showBackConfirmationDialog = false) }
    }
}
