/*
 * Keeps the settings screen state in a MutableStateFlow, exposed read-only as uiState, and turns
 * UI events into coroutines on viewModelScope. Each event is handled by a suspend extension in
 * this package that reads or writes through repository or dataStore and then updates
 * mutableUiState.
 */
package com.daltarel.freepik.features.settings.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AbstractStateHolder
import unnamed.SettingsRepository
import unnamed.ThemeMode
import unnamed.UserPreferences

class SettingsActivityViewModel(
    internal val repository: SettingsRepository,
    internal val dataStore: UserPreferences
) : AbstractStateHolder() {
    data class UiState(
        val nsfwContentBlocked: Boolean = false,
        val themeMode: ThemeMode = ThemeMode.DEFAULT
    )

    sealed interface Event {
        data class NsfwContentToggleChanged(val isChecked: Boolean) : Event
        data class ThemeModeSelected(val mode: ThemeMode) : Event
        data object UiReady : Event
    }

    /**
     * This is internal so the extension handlers can update it. It holds UiState defaults until
     * UiReady loads the stored values.
     */
    internal val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    /**
     * Each event launches its own coroutine, so onEvent returns without waiting for the storage
     * work.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Event.UiReady -> viewModelScope.launch { loadInitialState() }
            is Event.NsfwContentToggleChanged -> viewModelScope.launch { setNsfwContentBlocked(event.isChecked) }
            is Event.ThemeModeSelected -> viewModelScope.launch { selectThemeMode(event.mode) }
        }
    }
}
