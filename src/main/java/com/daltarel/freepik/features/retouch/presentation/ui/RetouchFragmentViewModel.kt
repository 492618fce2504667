/*
 * Holds the retouch screen's state as an immutable UiState inside a private MutableStateFlow,
 * exposed as state through a read-only holder. Changes go through update, and each new state is a
 * copy of the current one. So any field a change does not name keeps its value.
 */
package com.daltarel.freepik.features.retouch.presentation.ui

import user.UserRepository
import profile.ProfileUseCase
import androidx.lifecycle.ViewModel
import flow.ReadOnlyStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import flow.update
import download.DownloadRepository
import analytics.AnalyticsTracker
import settings.SettingsStore
import counter.DownloadsCount
import errors.UiError

class RetouchFragmentViewModel(
  private val userRepository: UserRepository,
  private val profileUseCase: ProfileUseCase,
  private val downloadRepository: DownloadRepository,
  private val analyticsTracker: AnalyticsTracker,
  private val settingsStore: SettingsStore,
  private val imageRepository: image.ImageRepository,
) : ViewModel()  {
  var toolName: String? = null

  data class UiState(
    val downloadFinished: Boolean = false,
    val showBackConfirmationDialog: Boolean = false,
    val goBack: Boolean = false,
    val downloadsCount: DownloadsCount? = null,
    val error: UiError? = null,
  )

  private val mutableState = MutableStateFlow(UiState())
  val state: ReadOnlyStateHolder<UiState> = ReadOnlyStateHolder(mutableState)

  /**
   * Copies the current state with only showBackConfirmationDialog set to false. goBack and every
   * other field stay as they were, so closing the dialog does not by itself leave the screen.
   */
  fun hideBackConfirmationDialog() = mutableState.update {
    it.copy(showBackConfirmationDialog = false)
  }
}
