/*
 * Keeps the profile screen state as a StateFlow holding a skeleton flag, optional user info and an
 * optional error. showError is the entry point: it hides the skeleton and stores the error at
 * once, then clears the session in a coroutine. The state update is done before the session
 * clearing is launched.
 */
package com.daltarel.freepik.features.profile.presentation.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.SessionManager
import usecases.LogoutUseCase
import usecases.ProfileRepository
import usecases.UserInfoUseCase
import userinfo.UserInfoView

class ProfileFragmentViewModel(
    private val profileRepository: ProfileRepository,
    private val userInfoUseCase: UserInfoUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val sessionManager: SessionManager
) : ViewModel() {

    data class UiState(
        val showSkeleton: Boolean = false,
        val userInfoView: UserInfoView? = null,
        val error: ErrorModel? = null
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    fun showError(error: ErrorModel) {
        mutableUiState.update {
            // copy leaves userInfoView unchanged, so any user info already shown stays in the
            // state next to the error.
            it.copy(
                showSkeleton = false,
                error = error
            )
        }

        viewModelScope.launch {
            resetSession()
        }
    }

    /**
     * This suspends until clearSession returns, and it is cancelled along with viewModelScope if
     * the ViewModel is cleared first.
     */
    private suspend fun resetSession() {
        sessionManager.clearSession()
    }
}
