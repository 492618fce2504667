package com.daltarel.freepik.features.host.presentation.ui

import unnamed.ResultWrapper

/** Started on resume: syncs the signed-in user's info, then reloads the avatar. */
class SecondaryJobCoroutine(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        if (!viewModel.defaultDispatcher.isLoggedIn()) return
        val result: ResultWrapper<*> = viewModel.preferences.syncUserInfo()
        LoadUserAvatarCoroutine(viewModel).invoke()
    }
}
