/*
 * Publishes the state of a download preview as a read-only StateFlow: image, filename, progress,
 * status, file type and an optional error. The private fields here are separate from the published
 * state.
 */
package com.daltarel.freepik.features.download.presentation.ui

import androidx.lifecycle.ViewModel
import core.Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import downloads.DownloadLimits
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DownloadingPreviewViewModel @Inject constructor(
    private val downloadLimits: DownloadLimits,
    private val preferences: Preferences
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * downloadStatus starts at 0 here, while the downloading screen's state starts it at 4.
     */
    data class UiState(
        val imagePreview: String = "",
        val filename: String = "",
        val downloadProgress: Int = 0,
        val downloadStatus: Int = 0,
        val fileType: String = "",
        val error: ErrorModel? = null
    )

    private var downloadProgressTick: Int = 0
    private var filename: String = ""
}
