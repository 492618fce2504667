/*
 * Saves the NSFW blocking choice through repository, and only after that call returns copies it
 * into the UI state.
 */
package com.daltarel.freepik.features.settings.presentation.ui

import kotlinx.coroutines.flow.update

internal suspend fun SettingsActivityViewModel.setNsfwContentBlocked(isChecked: Boolean) {
    repository.setNsfwContentBlocked(isChecked)

    mutableUiState.update { it.copy(nsfwContentBlocked = isChecked) }
}
