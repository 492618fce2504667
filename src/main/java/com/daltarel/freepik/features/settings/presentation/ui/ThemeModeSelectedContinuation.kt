/*
 * Stores the chosen theme mode in dataStore, and only after that call returns copies it into the
 * UI state.
 */
package com.daltarel.freepik.features.settings.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.ThemeMode

internal suspend fun SettingsActivityViewModel.selectThemeMode(mode: ThemeMode) {
    dataStore.storeThemeMode(mode)

    mutableUiState.update { it.copy(themeMode = mode) }
}
