package com.daltarel.freepik.features.upscaler.presentation.ui

import user.UserRepository
import profile.ProfileUseCase
import androidx.lifecycle.ViewModel
import flow.ReadOnlyStateHolder
import flow.MutableStateHolder
import flow.update
import download.DownloadRepository
import upscale.UpscaleRepository
import upscale.UpscaleSettingsStore
import image.ImageRepository
import counter.DownloadsCount
import errors.UiError

class UpscalerFragmentViewModel(
	private val userRepository: UserRepository,
	private val profileUseCase: ProfileUseCase,
	private val downloadRepository: DownloadRepository,
	private val upscaleRepository: UpscaleRepository,
	private val settingsStore: UpscaleSettingsStore,
	private val imageRepository: ImageRepository,
) : ViewModel(){
	var toolName: String? = null

	data class UiState(
		val downloadFinished: Boolean = false,
		val showBackConfirmationDialog: Boolean = false,
		val goBack: Boolean = false,
		val downloadsCount: DownloadsCount? = null,
		val error: UiError? = null,
	)

	/**
	 * Starts from the defaults: no finished download, no dialog, no count and no error.
	 */
	private val mutableState = MutableStateHolder(UiState())
	val state: ReadOnlyStateHolder<UiState> = ReadOnlyStateHolder(mutableState)

	/**
	 * Clears only the dialog flag. The copy keeps every other field, so a pending goBack or error
	 * survives this call.
	 */
	fun hideBackConfirmationDialog() = mutableState.update {
		it.copy(showBackConfirmationDialog = false)
	}
}
