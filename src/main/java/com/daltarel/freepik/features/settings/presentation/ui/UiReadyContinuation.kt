/*
 * Reads the stored NSFW flag and the first emitted theme mode, then writes both into UiState in a
 * single update. Later theme emissions are not followed.
 */
package com.daltarel.freepik.features.settings.presentation.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun SettingsActivityViewModel.loadInitialState() {
    val nsfwContentBlocked = repository.isNsfwContentBlocked()
    val themeMode = dataStore.themeModeFlow.first()

    mutableUiState.update { it.copy(nsfwContentBlocked = nsfwContentBlocked, themeMode = themeMode) }
}
