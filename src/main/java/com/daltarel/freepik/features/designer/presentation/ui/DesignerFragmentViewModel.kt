/*
 * Holds state for a back-confirmation flow. A private MutableStateFlow of UiState is published
 * read-only as state, so only this class can emit new snapshots. pendingId carries a nullable id
 * between callers outside the flow, so setting it emits nothing.
 */
package com.daltarel.freepik.features.designer.presentation.ui

import androidx.lifecycle.ViewModel
import session.SessionStore
import metrics.Analytics
import metrics.Config
import tracking.Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DesignerFragmentViewModel(
    private val repository: SessionStore,
    private val tracker: Tracker,
    private val analytics: Analytics,
    private val config: Config,
) : ViewModel() {

    data class UiState(
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    var pendingId: Int? = null

    /**
     * Clears only the dialog flag and leaves goBack as it was; update applies the copy atomically,
     * so a concurrent update is not lost.
     */
    fun resetState() {
        _state.update { currentState ->
            currentState.copy(
                showBackConfirmationDialog = false,
            )
        }
    }
}
