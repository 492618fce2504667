package com.daltarel.freepik.features.login.presentation.ui

import androidx.lifecycle.ViewModel
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import validation.EmailValidator
import validation.PasswordValidator
import recaptcha.RecaptchaHandler
import auth.GoogleLoginService
import auth.LoginService
import auth.SignUpService

class BasicLoginFragmentViewModel(
    private val loginService: LoginService,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val signUpService: SignUpService,
    private val googleLoginService: GoogleLoginService,
    private val recaptchaHandler: RecaptchaHandler,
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
        val error: ErrorModel? = null
    )
}
