/*
 * Holds the login screen's state as a read-only StateFlow over a private mutable one. Only
 * setLoginMode writes here, replacing the mode and keeping the rest. The defaults show the menu in
 * log-in mode with no loading, no error and closeGoogleSession off.
 */
package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.ViewModel
import unnamed.LoginMode
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.LoginRepository

class LoginFragmentViewModel(
    private val loginRepository: LoginRepository
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    fun setLoginMode(loginMode: LoginMode) {
        // update reapplies the copy to the newest value if a concurrent write lands first.
        mutableUiState.update { state ->
            state.copy(
                loginMode = loginMode
            )
        }
    }

    /**
     * closeGoogleSession starts false and nothing here sets it.
     */
    data class UiState(
        val showMenu: Boolean = true,
        val loginMode: LoginMode = LoginMode.LOG_IN,
        val showLoading: Boolean = false,
        val disallowNewsletter: Boolean = false,
        val closeGoogleSession: Boolean = false,
        val error: ErrorModel? = null
    )
}
