/*
 * Tracks which mode the login and sign-up host shows, starting in sign-up mode, through a public
 * MutableStateFlow and its read-only view.
 */
package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.ViewModel
import unnamed.LoginMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BasicLoginSignUpHostActivityViewModel : ViewModel() {

    val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    fun setLoginMode(loginMode: LoginMode) {
        // The lambda parameter shadows the state property, so inside it refers to the current
        // value being copied.
        state.update { state ->
            state.copy(
                loginMode = loginMode
            )
        }
    }

    data class UiState(
        val loginMode: LoginMode = LoginMode.SIGN_UP,
        val disallowNewsletter: Boolean = false,
    )
}
