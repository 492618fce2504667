/*
 * Holds the expand screen's UI state as a UiState snapshot in a private MutableStateFlow, exposed
 * read-only through state so observers cannot write it. UiState bundles download completion,
 * back-navigation flags, an optional downloads count and an optional error, each defaulting to
 * false or null. expandedId is a plain mutable field outside the flow, so changing it notifies no
 * observer.
 */
package com.daltarel.freepik.features.expand.presentation.ui

import androidx.lifecycle.ViewModel
import session.SessionStore
import reporting.AnalyticsTracker
import reporting.ErrorMapper
import expansion.ExpandRepository
import resources.ResourceProvider
import download.Downloader
import usage.DownloadsCount
import errors.AppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ExpandFragmentViewModel(
    private val repository: ExpandRepository,
    private val session: SessionStore,
    private val downloader: Downloader,
    private val errorMapper: ErrorMapper,
    private val analyticsTracker: AnalyticsTracker,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: DownloadsCount? = null,
        val error: AppError? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    var expandedId: String? = null

    /**
     * Resets just the dialog flag; the other fields, such as error, goBack or downloadsCount, keep
     * their current values.
     */
    fun resetState() {
        _state.update { currentState ->
            currentState.copy(
                showBackConfirmationDialog = false,
            )
        }
    }
}
