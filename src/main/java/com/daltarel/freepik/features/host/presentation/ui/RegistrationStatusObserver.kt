package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.flow.update

/** Publishes whether the user has an account session. */
class RegistrationStatusObserver(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        viewModel.userManager.customerInfo.collect {
            val registered = viewModel.defaultDispatcher.isLoggedIn()
            viewModel.uiState.update { it.copy(isRegistered = registered) }
        }
    }
}
