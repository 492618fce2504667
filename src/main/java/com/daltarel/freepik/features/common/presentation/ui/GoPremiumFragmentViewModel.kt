/*
 * Maps the session's published anonymous group to a UI mode and exposes it as read-only state.
 * Collection starts as soon as the view model is created. It runs in viewModelScope, so it stops
 * when the view model is cleared.
 */
package com.daltarel.freepik.features.common.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ReimagineRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.SessionManager

@HiltViewModel
class GoPremiumFragmentViewModel @Inject constructor(
    private val userRepository: ReimagineRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * uiMode stays null until the first group value arrives, and both fields start null.
     */
    data class UiState(val uiMode: Int? = null, val activeUserSession: Boolean? = null)

    init {
        viewModelScope.launch {
            // collectLatest cancels handling of an older value once a newer one arrives. A group
            // of 1 gives mode 1, and any other value, such as 0 or 2, gives mode 0.
            sessionManager.getPublishedAnonymousGroup().collectLatest { authGroup ->
                mutableUiState.update { it.copy(uiMode = if (authGroup == 1) 1 else 0) }
            }
        }
    }
}
