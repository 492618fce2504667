package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.flow.update

/**
 * Reads the session each time the customer info changes (sign-in, sign-out, purchase): the user
 * menu state and avatar follow it, and the unread count is refreshed for a signed-in user.
 */
class UserSessionObserver(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        viewModel.userManager.customerInfo.collect {
            val loggedIn = viewModel.defaultDispatcher.isLoggedIn()
            viewModel.uiState.update { it.copy(userMenuLogIn = loggedIn) }
            if (loggedIn) LoadUserAvatarCoroutine(viewModel).invoke()
            viewModel.refreshInboxUnreadCount()
        }
    }
}
