/*
 * Loads the user's info once and copies its avatar into the UI state; a null result clears the
 * avatar.
 */
package com.daltarel.freepik.features.host.presentation.ui

import com.daltarel.freepik.features.profile.domain.model.UserInfo
import kotlinx.coroutines.flow.update

class LoadUserAvatarCoroutine(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        val userInfo: UserInfo? = viewModel.userRepository.loadUserInfo()

        viewModel.uiState.update { currentState ->
            currentState.copy(avatar = userInfo?.avatar)
        }
    }
}
