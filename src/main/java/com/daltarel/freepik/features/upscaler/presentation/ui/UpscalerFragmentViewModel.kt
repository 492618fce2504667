/*
 * Runs an upscale job through a remote data source and reports its progress as an immutable
 * UiState, exposed as a read-only StateFlow. upscale first marks the state as loading. It then
 * starts the job in viewModelScope and checks it once per second until the job is completed or
 * failed. At the end it sets resultUrl or an error.
 */
package com.daltarel.freepik.features.upscaler.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.upscaler.framework.remote.UpscalerAPIDataSource
import errors.UiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AiToolDownloadsCount as DownloadsCount

class UpscalerFragmentViewModel(
	private val dataSource: UpscalerAPIDataSource,
) : ViewModel(){
	var toolName: String? = null

	data class UiState(
		val downloadFinished: Boolean = false,
		val showBackConfirmationDialog: Boolean = false,
		val goBack: Boolean = false,
		val downloadsCount: DownloadsCount? = null,
		val error: UiError? = null,
		val loading: Boolean = false,
		val resultUrl: String? = null,
	)

	private val mutableState = MutableStateFlow(UiState())
	val state: StateFlow<UiState> = mutableState.asStateFlow()

	fun hideBackConfirmationDialog() = mutableState.update {
		it.copy(showBackConfirmationDialog = false)
	}

	/**
	 * Upscales the creation [creationId] by [scale] and follows its job until the creation is
	 * completed; its url then becomes the state's resultUrl.
	 */
	fun upscale(creationId: Long, scale: String, folderReference: String, lang: String) {
		// Clears the old result and error before launching, so the screen drops the previous
		// outcome at once.
		mutableState.update { it.copy(loading = true, error = null, resultUrl = null) }
		viewModelScope.launch {
			try {
				var generation = dataSource.generate(creationId, MODE, scale, folderReference, lang, null)
				// A null response also ends the loop. The loop has no attempt limit.
				while (generation != null && generation.status != "completed" && generation.status != "failed") {
					delay(POLL_MS)
					generation = dataSource.getCreation(generation.id)
				}
				// Only a completed job yields a url. A failed job, a null response or a completed
				// job without a url all become UiError.Unknown.
				val url = generation?.takeIf { it.status == "completed" }?.url
				mutableState.update { it.copy(loading = false, resultUrl = url, error = if (url == null) UiError.Unknown() else null) }
			} catch (e: Exception) {
				// An exception from generate or getCreation ends loading with UiError.Unknown.
				// resultUrl stays null from the reset.
				mutableState.update { it.copy(loading = false, error = UiError.Unknown()) }
			}
		}
	}

	private companion object {
		const val MODE = "standard"
		const val POLL_MS = 1000L
	}
}
