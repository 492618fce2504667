package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppError
import unnamed.LoginResponse
import unnamed.SsoAuthRepository

class SsoAuthWebViewViewModel(val repository: SsoAuthRepository) : ViewModel() {
    /**
     * Actions write here; observers read uiState, a read-only view of the same flow.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * loginResponse and error are set independently, and neither clears the other.
     */
    data class UiState(
        val loginResponse: LoginResponse? = null,
        val error: AppError? = null,
    )
}
