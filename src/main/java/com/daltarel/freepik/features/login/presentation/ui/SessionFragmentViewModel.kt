package com.daltarel.freepik.features.login.presentation.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.login.domain.usecase.DoCompleteGoogleLoginUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LoginMode
import unnamed.ResourceProvider

/**
 * State of the login screen (LoginFragment): the mode shown, the newsletter choice and the Google
 * login in progress (StartGoogleLoginAction, with retries reported by ObserveLoginProgressAction).
 */
class SessionFragmentViewModel(
    val googleLoginUseCase: DoCompleteGoogleLoginUseCase,
    val resources: ResourceProvider,
) : ViewModel() {

    /** loginSuccess stays null until a Google attempt ends; error is the text to show once. */
    data class UiState(
        val loginMode: LoginMode = LoginMode.LOG_IN,
        val newsLetter: Boolean = false,
        val loading: Boolean = false,
        val loginSuccess: Boolean? = null,
        val error: String? = null,
        val progressMessage: String? = null,
    )

    val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { ObserveLoginProgressAction(this@SessionFragmentViewModel)() }
    }

    fun setLoginMode(mode: LoginMode) = mutableState.update { it.copy(loginMode = mode) }

    fun setNewsLetter(allow: Boolean) = mutableState.update { it.copy(newsLetter = allow) }

    /** Starts a Google login unless one is running. */
    fun loginWithGoogle(activity: Activity) {
        if (state.value.loading) return
        mutableState.update { it.copy(loading = true, loginSuccess = null, error = null, progressMessage = null) }
        viewModelScope.launch { StartGoogleLoginAction(this@SessionFragmentViewModel, activity)() }
    }

    fun onErrorShown() = mutableState.update { it.copy(error = null) }
}
