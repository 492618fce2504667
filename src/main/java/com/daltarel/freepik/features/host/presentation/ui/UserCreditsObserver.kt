package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.CreditsLeftView

/** Shows the stored user's credits left; a user without credit figures shows none. */
class UserCreditsObserver(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        viewModel.userManager.customerInfo.collect {
            val info = if (viewModel.defaultDispatcher.isLoggedIn()) viewModel.userRepository.loadUserInfo() else null
            val available = info?.creditsAvailable
            val total = info?.totalCreditsOfPlan
            val credits = if (available != null && total != null) CreditsLeftView(available, total) else null
            viewModel.uiState.update { it.copy(userCredits = credits) }
        }
    }
}
