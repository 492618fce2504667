/*
 * Checks once for a Play in-app update and, when one applies, publishes it with the update type to
 * use in the UI state.
 */
package com.daltarel.freepik.features.host.presentation.ui

import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import unnamed.AppUpdateHelper
import unnamed.FreepikAppUpdate

class ObserveAppUpdatesCoroutine(
    private val viewModel: MainActivityViewModel,
) {

    // Asks the in-app update API once; an available update with an eligible priority (below 3)
    // replaces appUpdate.
    suspend operator fun invoke() {
        val appUpdateHelper = viewModel.appUpdateRepository
        // A failed or null lookup ends quietly and leaves uiState untouched.
        val info = runCatching { appUpdateHelper.updateManager.appUpdateInfo.await() }.getOrNull() ?: return
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return
        // Recorded on the helper before the priority check, so an update that isn't shown is still
        // kept there.
        appUpdateHelper.availableUpdates = listOf(info)
        if (AppUpdateHelper.getUpdatePriority(listOf(info)) >= 3) return
        // IMMEDIATE when Play allows it, otherwise FLEXIBLE.
        val type = if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        viewModel.uiState.update { currentState ->
            currentState.copy(appUpdate = FreepikAppUpdate(info, type))
        }
    }
}
