package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppError
import unnamed.LoginResponse
import unnamed.ResultWrapper
import unnamed.SsoAuthRepository
import unnamed.UserInfoRepository
import unnamed.UserSessionLocalDataSource

class SsoAuthWebViewViewModel(
    val repository: SsoAuthRepository,
    private val sessionStore: UserSessionLocalDataSource,
    private val userInfoRepository: UserInfoRepository,
) : ViewModel() {
    /**
     * Actions write here; observers read uiState, a read-only view of the same flow.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * loginResponse and error are set independently, and neither clears the other. isLoading stays
     * true while the sign-in page is shown and drops once the session is stored; errorMessageResId
     * is set when the code could not be traded.
     */
    data class UiState(
        val loginResponse: LoginResponse? = null,
        val error: AppError? = null,
        val isLoading: Boolean = true,
        val errorMessageResId: Int? = null,
    )

    /** Trades the page's code for tokens, starts the session and stores the signed-in user. */
    fun handleOAuthCallback(code: String) {
        viewModelScope.launch {
            ExchangeAuthCodeAction(this@SsoAuthWebViewViewModel)(code)
            val tokens = uiState.value.loginResponse
            val accessToken = tokens?.accessToken
            val refreshToken = tokens?.refreshToken
            if (accessToken == null || refreshToken == null) {
                mutableUiState.update { it.copy(errorMessageResId = R.string.sso_error_generic) }
                return@launch
            }
            sessionStore.startUserSession(tokens.expiresIn ?: 0, accessToken, refreshToken)
            // A failed fetch leaves the stored user untouched; the session itself is started.
            val user = userInfoRepository.fetchCurrentUser()
            if (user is ResultWrapper.Success) userInfoRepository.saveUserInfo(user.value)
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The company page posts its SAML answer to the identity service inside the web view, which
     * answers with the OAuth callback that [handleOAuthCallback] takes; the body needs no work here.
     */
    fun handleSamlCallback(body: String) {
        if (body.isEmpty()) mutableUiState.update { it.copy(errorMessageResId = R.string.sso_error_generic) }
    }
}
