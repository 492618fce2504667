/*
 * Holds the access-check state for the background remover as one read-only flow of flags, all
 * false until set. checkAccess asks the auth repository for the user's status and turns its Either
 * result into a plain Boolean, so callers need not handle the error branch.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import reimagine.ReimagineRepository
import remoteconfig.RemoteConfigManager
import analytics.AnalyticsTracker
import result.Either
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import auth.AuthRepository
import preferences.PreferencesManager

class BgRemoverCheckerAccessViewModel(
    private val userRepository: ReimagineRepository,
    private val preferences: PreferencesManager,
    private val analytics: AnalyticsTracker,
    private val remoteConfig: RemoteConfigManager,
    private val authRepository: AuthRepository,
) :
    ViewModel() {
    sealed interface UiEvent {
        /**
         * The screen's arguments Bundle may be null.
         */
        data class UiReady(val arguments: Bundle?) : UiEvent
    }

    data class UiState(
        val showLoading: Boolean = false,
        val showGoPremium: Boolean = false,
        val openBgRemover: Boolean = false,
        val showLogin: Boolean = false,
        val showLimitReached: Boolean = false,
        val downloadConfirmationDialog: Boolean = false,
    )

    /**
     * Only this class can write the state; collectors read it through uiState.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    var imageUri: Uri? = null
    var sourceUrl: String? = null
    private var remainingApiDownloads: Int? = null
    private var loggedIn: Boolean = false
    private var premium: Boolean = false

    // A failed status request counts as no access.
    suspend fun checkAccess(): Boolean {
        return when (val status = authRepository.fetchStatus()) {
            is Either.Box -> {
                // A successful status is returned as is, so its Boolean alone decides access.
                status.value
            }

            is Either.Error -> {
                false
            }
        }


    }
}
