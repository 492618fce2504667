/*
 * Holds the sign-up screen's state in one StateFlow that the UI observes, replacing an immutable
 * UiState with a modified copy on each change. Credential edits only decide whether the button is
 * enabled, the newsletter checkbox sets its own flag, and an error stops loading, re-enables the
 * button and records the failure.
 */
package com.daltarel.freepik.features.login.presentation.ui

import account.AnalyticsTracker
import account.LoginRepository
import account.NewsletterUseCase
import androidx.lifecycle.ViewModel
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import recaptcha.RecaptchaHandler
import signup.SignUpUseCase
import signup.ValidateCredentialsUseCase

class SignUpFragmentViewModel(
    private val loginRepository: LoginRepository,
    private val signUpUseCase: SignUpUseCase,
    private val validateCredentialsUseCase: ValidateCredentialsUseCase,
    private val newsletterUseCase: NewsletterUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val recaptchaHandler: RecaptchaHandler,
) : ViewModel() {

    /**
     * loginSuccess has three states: null until a result exists, and false once showError has run.
     */
    data class UiState(
        val email: String = "",
        val password: String = "",
        val showLoading: Boolean = false,
        val disallowNewsletter: Boolean = false,
        val loginSuccess: Boolean? = null,
        val loginButtonEnabled: Boolean = false,
        val emailError: String? = null,
        val passwordError: String? = null,
        val error: ErrorModel? = null
    )

    private val mutableUiState = MutableStateFlow(UiState())
    /**
     * The UI gets only this read-only view, so every change must go through mutableUiState.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // Only the button state changes; the stored email and password stay as they are.
    fun onCredentialsChanged(email: String, password: String) {
        mutableUiState.update { it.copy(loginButtonEnabled = email.isNotEmpty() && password.isNotEmpty()) }
    }

    fun setDisallowNewsletter(check: Boolean) {
        mutableUiState.update { it.copy(disallowNewsletter = check) }
    }

    private fun SignUpFragmentViewModel.showError(error: ErrorModel) {
        // The button is re-enabled and loading cleared so the user can try again once the error is
        // shown.
        mutableUiState.value = uiState.value.copy(
            loginButtonEnabled = true,
            showLoading = false,
            loginSuccess = false,
            error = error
        )
    }
}
