package com.daltarel.freepik.features.videoGenerator.presentation.ui

import unnamed.BaseViewModel
import unnamed.CreditsFlowSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.UserCredits
import unnamed.UserInfoSyncUseCase
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

/**
 * Exposes the user's credits to the video generator screen, fed by the credits flow source.
 */
class VideoGeneratorActivityViewModel(
  private val flowSource: CreditsFlowSource,
  private val creditsSync: UserInfoSyncUseCase,
) : BaseViewModel() {

  /**
   * userCredits stays null until the source emits its first value.
   */
  data class UiState(val userCredits: UserCredits? = null)

  private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
  /**
   * Read-only view, so only this view model can change the state.
   */
  val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

  // Keeps the UI state in sync with every credits value the source emits.
  fun observeUserCredits() {
    /**
     * Collection is tied to viewModelScope and stops when the view model is cleared. Each call
     * starts another collector.
     */
    viewModelScope.launch {
      flowSource.flow().collect { userCredits ->
        mutableUiState.update { it.copy(userCredits = userCredits) }
      }
    }
  }

  // Asks the service for the user's info again, so the credits flow emits the current count.
  fun refreshUserCredits() {
    viewModelScope.launch { creditsSync.syncUserInfo() }
  }
}
