package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.AppUpdateFlow
import unnamed.AppUpdateHelper
import unnamed.OnStartFlow
import unnamed.RequestUpdateFlowContinuation
import unnamed.TransformFlow
import unnamed.UpdateFilterCoroutine
import unnamed.UpdateStartAction

class ObserveAppUpdatesCoroutine(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        val appUpdateHelper = viewModel.appUpdateRepository
        val updateManager = appUpdateHelper.updateManager
        // The conflated buffer keeps only the newest update, so the callback never waits on a slow
        // collector.
        val updates = callbackFlow(RequestUpdateFlowContinuation(updateManager, null))
            .buffer(Channel.CONFLATED)
        val started = OnStartFlow(UpdateStartAction(appUpdateHelper, null), updates)
        val transformed = TransformFlow(started, appUpdateHelper, 3)
        val update = AppUpdateFlow(transformed, UpdateFilterCoroutine(3, null))

        // collectLatest drops work for an older value once a newer one arrives. Each value
        // replaces appUpdate.
        update.collectLatest { value ->
            viewModel.uiState.update { currentState ->
                currentState.copy(appUpdate = value)
            }
        }
    }
}
