/*
 * Exposes launcher readiness as a read-only UiState flow whose isReadyToInitApp flag starts false.
 * The class receives session, startup, config, remote config, update, deep-link and notification
 * collaborators through its constructor.
 */
package com.daltarel.freepik.launcher.presentation.ui

import appdata.ConfigRepository
import appdata.RemoteConfig

import reimagine.ReimagineRepository

import notifications.NotificationsManager

import startup.AppUpdater
import startup.DeepLinkHandler
import startup.SessionManager

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LauncherViewModel(
    private val sessionManager: SessionManager,
    private val startupRepository: ReimagineRepository,
    private val configRepository: ConfigRepository,
    private val remoteConfig: RemoteConfig,
    private val appUpdater: AppUpdater,
    private val deepLinkHandler: DeepLinkHandler,
    private val notificationsManager: NotificationsManager
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Holds a single flag. Because it defaults to false, observers see the app as not ready until
     * the state is replaced.
     */
    data class UiState(
        val isReadyToInitApp: Boolean = false
    )
}
