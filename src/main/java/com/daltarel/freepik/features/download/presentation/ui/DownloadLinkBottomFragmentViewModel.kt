/*
 * Publishes a download-link bottom sheet's state as a read-only StateFlow. Alongside it, private
 * fields hold values for the current download, kept apart from what observers see.
 */
package com.daltarel.freepik.features.download.presentation.ui

import androidx.lifecycle.ViewModel
import common.ReimagineRepository
import common.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import downloads.UserRepository
import errors.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import prompts.PromptRepository

@HiltViewModel
class DownloadLinkBottomFragmentViewModel @Inject constructor(
    private val downloadRepository: ReimagineRepository,
    private val downloadLinkRepository: PromptRepository,
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Only this class can write the state. The UI reads the same current value through uiState but
     * cannot set it.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * The defaults describe a sheet with nothing shown: no login prompt, no loading, no navigation
     * to the tool, and a downloads limit of 0. limitReached starts as null, a third state apart
     * from true and false.
     */
    data class UiState(
        val showLogin: Boolean = false,
        val showLoading: Boolean = false,
        val goToTool: Boolean = false,
        val userDownloadsLimit: Int = 0,
        val showNoPremiumUser: Boolean = false,
        val limitReached: Boolean? = null,
        val error: ErrorModel? = null
    )

    private var userType: Int = 1
    private var fileName: String = ""
    private var linkUrl: String = ""
    private var retryCount: Int = 0
    private var selectedFormat: Int = 0
}
