package com.daltarel.freepik.features.reimagine.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.DataUriHandler
import unnamed.ParsedQuery
import unnamed.Result2
import unnamed.TrackUserActionUseCase
import unnamed.WebViewCookieSync
import unnamed.parseUsesCounter

/**
 * The reimagine web tool's view model, of the same shape as the other web tools' (DownloadsViewModel2
 * for expand). The restored constructor named six types from packages that exist nowhere and read
 * none of them; the dependencies below are the siblings'.
 */
class ReimagineFragmentViewModel(
    val analyticsTracker: AnalyticsTracker,
    val cookieSync: WebViewCookieSync,
    val imageSaver: DataUriHandler,
    val ioDispatcher: CoroutineDispatcher,
    val trackUserAction: TrackUserActionUseCase,
) : BaseViewModel() {

    var imageUrl: String? = null

    /**
     * UI state to response in the view
     */
    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: ParsedQuery? = null,
        val error: ApiError? = null,
    )

    /**
     * Starts from the defaults: no dialog, no error, download not finished.
     */
    private val mutableState = MutableStateFlow(UiState())

    /**
     * UI state to response in the view
     */
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Clears only the back-confirmation flag; every other field keeps its current value.
     */
    fun resetState() {
        mutableState.update { it.copy(showBackConfirmationDialog = false) }
    }

    /** Saves an image the page hands over (a data URI, or a blob it read as one); the outcome goes to the state. */
    suspend fun handleBlobData(payload: String) {
        when (val result = withContext(ioDispatcher) { imageSaver.saveImage(payload) }) {
            is Result2.Failure -> mutableState.update { it.copy(error = result.value) }
            is Result2.Success<*> -> mutableState.update { it.copy(downloadFinished = true) }
        }
    }

    /** The page's "reimagineUsed" event: its uses counter (see parseUsesCounter) becomes the downloads count. */
    fun handleReimagineUse(data: String) {
        val count = parseUsesCounter(data)
        mutableState.update { it.copy(downloadsCount = count) }
    }

    /**
     * A download of the page finished: the "download from tool" action is recorded for the
     * feedback survey and the flag is cleared, so the screen reacts once.
     */
    fun onDownloadFinished() {
        viewModelScope.launch { trackUserAction(AnalyticsEvent.DOWNLOAD_FROM_TOOL) }
        mutableState.update { it.copy(downloadFinished = false) }
    }
}
