package com.daltarel.freepik.features.sketch.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.DataUriHandler
import unnamed.ParsedQuery
import unnamed.TrackUserActionUseCase
import unnamed.UserPreferences
import unnamed.WebViewCookieSync

/**
 * The sketch web tool's view model, of the same shape as the other web tools' (DownloadsViewModel2
 * for expand): the page's session cookies, the saver of the images it hands over, the uses counter
 * and the back confirmation (SketchBackConfirmationCheck). The restored constructor named seven types from packages that exist
 * nowhere and read none of them; the dependencies below are the siblings' plus the preferences the
 * back confirmation reads (SketchBackConfirmationCheck, its decompiled body).
 */
class SketchFragmentViewModel(
    val analyticsTracker: AnalyticsTracker,
    val cookieSync: WebViewCookieSync,
    val imageSaver: DataUriHandler,
    val ioDispatcher: CoroutineDispatcher,
    val trackUserAction: TrackUserActionUseCase,
    val showDraftUseCase: UserPreferences,
) : BaseViewModel() {

    data class State(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: ParsedQuery? = null,
        val error: ApiError? = null,
    )

    /** Written by this class and its coroutine bodies; the screen collects [state]. */
    val uiState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = uiState.asStateFlow()

    /** Dialogs the page has open (its openDialog / closeDialog events). */
    var openDialogs: Int = 0

    /**
     * The page's open dialogs as the back handler reads them (BackPressedHandler: back first closes
     * them in the page, and asks to leave only once none is open and the page has no history).
     */
    val history: List<Int> get() = List(openDialogs) { it }

    /** The confirmation dialog is on screen: only the dialog flag is cleared. */
    fun onConfirmationShown() {
        uiState.update { it.copy(showBackConfirmationDialog = false) }
    }

    /**
     * A download of the page finished: the "download from tool" action is recorded for the
     * feedback survey and the flag is cleared, so the screen reacts once.
     */
    fun onDownloadFinished() {
        viewModelScope.launch { trackUserAction(AnalyticsEvent.DOWNLOAD_FROM_TOOL) }
        uiState.update { it.copy(downloadFinished = false) }
    }
}
