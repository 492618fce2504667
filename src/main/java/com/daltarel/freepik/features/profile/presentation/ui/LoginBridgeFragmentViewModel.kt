/*
 * Exposes whether the login screen should show; it starts as true and then follows the
 * isUserLogged flow of the injected CacheManager. Collection begins in init and runs in
 * viewModelScope until the ViewModel is cleared.
 */
package com.daltarel.freepik.features.profile.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CacheManager

class LoginBridgeFragmentViewModel(
    private val authRepository: CacheManager
) : ViewModel() {

    data class UiState(
        val showLoginScreen: Boolean = true
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            observeAuth()
        }
    }

    // The login screen stays visible while no user is signed in
    private suspend fun observeAuth() {
        // collect suspends for as long as the flow emits, and each emission overwrites
        // showLoginScreen with the latest value.
        authRepository.isUserLogged().collect { logged ->
            mutableUiState.update {
                it.copy(showLoginScreen = !logged)
            }
        }
    }
}
