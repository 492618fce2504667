/*
 * Publishes a download screen's state: preview image, filename, author, progress, status, download
 * counts and limits, user details and an optional error. The state is exposed read-only. setError
 * is the only method here that writes it, and it replaces just the error field.
 */
package com.daltarel.freepik.features.download.presentation.ui

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ReimagineRepository
import common.ResourceProvider
import core.Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import downloads.DownloadLimits
import downloads.FileDownloader
import downloads.UserRepository
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.NetworkMonitor
import repository.DownloadRepository

@HiltViewModel
class DownloadingFragmentViewModel @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val userRepository: UserRepository,
    private val fileDownloader: FileDownloader,
    private val downloadLimits: DownloadLimits,
    private val preferences: Preferences,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider,
    private val sessionManager: ReimagineRepository,
    private val networkMonitor: NetworkMonitor
) : ViewModel() {

    /**
     * Only this class writes the state. Observers read it through uiState and always get the
     * current value on collection.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * Progress, counts and the downloads limit start at 0. downloadStatus starts at 4 and userType
     * at 1. limitReached stays null until a value is set.
     */
    data class UiState(
        val userId: Int = 0,
        val imagePreview: String = "",
        val filename: String = "",
        val downloadProgress: Int = 0,
        val downloadStatus: Int = 4,
        val downloadsCount: Int = 0,
        val userDownloadsLimit: Int = 0,
        val author: String = "",
        val startDownload: Boolean = false,
        val userType: Int = 1,
        val showNoPremiumUser: Boolean = false,
        val limitReached: Boolean? = null,
        val error: ErrorModel? = null
    )

    private var imagePreview: String = ""
    private var filename: String = ""
    private var author: String = ""
    private var downloadsCount: Int? = null

    private val statusText: String = ""

    private var downloadProgressTick: Int = 0
    private var downloadStatusTick: Int = 0

    private var userId: String? = null

    init {
        viewModelScope.launch { }
        viewModelScope.launch { }
    }

    /**
     * Sets the error, or clears it when given null, and leaves progress, status and all other
     * fields unchanged. Unlike the edit dialog's setError, it does not touch any loading flag.
     */
    fun setError(error: ErrorModel?) {
        mutableUiState.update {
            it.copy(error = error)
        }
    }
}
