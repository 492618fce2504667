package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

/** Loads the current user's permissions into the UI state. */
internal suspend fun ProjectsHomeViewModel.loadPermissionsCoroutine() {
    val permissions = premiumUseCase.invoke()

    // Only permissions changes; copy keeps the other fields.
    _uiState.update { it.copy(permissions = permissions) }

}
