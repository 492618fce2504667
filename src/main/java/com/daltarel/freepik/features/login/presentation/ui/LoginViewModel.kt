/*
 * Holds the login screen state as a read-only StateFlow that starts in SIGN_UP mode with the
 * newsletter allowed; setLoginMode replaces only the mode and keeps the other fields.
 */
package com.daltarel.freepik.features.login.presentation.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.BaseViewModel
import unnamed.LoginMode

class LoginViewModel : BaseViewModel() {

    data class UiState(
        val loginMode: LoginMode = LoginMode.SIGN_UP,
        val disallowNewsletter: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun setLoginMode(mode: LoginMode) {
        _uiState.update {
            it.copy(loginMode = mode)
        }
    }
}
