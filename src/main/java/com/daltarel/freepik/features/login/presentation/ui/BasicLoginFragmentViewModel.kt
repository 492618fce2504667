package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import validation.EmailValidator
import validation.PasswordValidator
import recaptcha.RecaptchaHandler
import auth.LoginService
import auth.SignUpService
import unnamed.ApiError
import unnamed.LoginResponseView
import unnamed.toLoginResponseView
import unnamed.ResultWrapper
import unnamed.UserInfoRepository

class BasicLoginFragmentViewModel(
    private val loginService: LoginService,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val signUpService: SignUpService,
    private val recaptchaHandler: RecaptchaHandler,
    private val userInfoRepository: UserInfoRepository,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Enables login only when both fields are non-empty. Format is not checked here, and the
     * values are not stored in state.
     */
    fun updateCredentials(email: String, password: String) {
        mutableUiState.update { state ->
            state.copy(
                loginButtonEnabled = email.isNotEmpty() && password.isNotEmpty()
            )
        }
    }

    /**
     * Checks the form of both fields, then asks reCAPTCHA for a login token; the login itself
     * runs when the token arrives.
     */
    fun login(email: String, password: String) {
        // Clearing the last error first lets the same error show again.
        mutableUiState.update { it.copy(error = null) }
        if (!emailValidator.isValid(email) || !passwordValidator.isValid(password)) {
            onLoginFailure(ApiError.ValidationError("Invalid email or password"))
            return
        }
        // Loading is shown and any earlier error cleared before the recaptcha check starts.
        mutableUiState.update { it.copy(email = email, password = password, showLoading = true, error = null) }
        viewModelScope.launch {
            recaptchaHandler.observe(
                { token -> viewModelScope.launch { login(email, password, token) } },
                { error -> onRecaptchaFailed(error) }
            )
        }
    }

    private suspend fun login(email: String, password: String, token: String) {
        when (val result = loginService.login(email, password, token)) {
            is ResultWrapper.Success -> {
                val user = result.value
                // A reply asking for a second factor has no tokens, only the email and the CSRF token:
                // the form opens the code sheet, which finishes the login (completeTwoFactor).
                if (user.accessToken == null && user.email != null && user.csrfToken != null) {
                    mutableUiState.update { it.copy(showLoading = false, twoFactor = user.toLoginResponseView()) }
                    return
                }
                requestUserData()
                mutableUiState.update { it.copy(showLoading = false, loginSuccess = true, error = null) }
            }
            is ResultWrapper.Failure -> onLoginFailure(result.error)
        }
    }

    /** The form showed the error. */
    fun errorShown() = mutableUiState.update { it.copy(error = null) }

    /** The code sheet was opened for the pending second factor. */
    fun twoFactorShown() = mutableUiState.update { it.copy(twoFactor = null) }

    /** The code sheet accepted the code: its reply carries the session. */
    fun completeTwoFactor(login: LoginResponseView) {
        viewModelScope.launch {
            loginService.startSession(login)
            requestUserData()
            mutableUiState.update { it.copy(loginSuccess = true, error = null) }
        }
    }

    private fun onRecaptchaFailed(error: ErrorModel) {
        onLoginFailure(error)
    }

    /** Fetches the logged-in user and stores it; a failed fetch leaves the stored user untouched. */
    private suspend fun requestUserData() {
        val result = userInfoRepository.fetchCurrentUser()
        if (result is ResultWrapper.Success) {
            userInfoRepository.saveUserInfo(result.value)
        }
    }

    companion object {
        /**
         * After a failure the loading indicator is cleared and the button is re-enabled, so the
         * user can retry.
         */
        private fun BasicLoginFragmentViewModel.onLoginFailure(errorModel: ErrorModel) {
            mutableUiState.value = uiState.value.copy(
                showLoading = false,
                loginSuccess = false,
                loginButtonEnabled = true,
                error = errorModel
            )
        }
    }

    /**
     * loginSuccess is null until an attempt finishes, then true or false.
     */
    data class UiState(
        val email: String = "",
        val password: String = "",
        val showLoading: Boolean = false,
        val loginSuccess: Boolean? = null,
        val loginButtonEnabled: Boolean = false,
        val error: ErrorModel? = null,
        val twoFactor: LoginResponseView? = null
    )
}
