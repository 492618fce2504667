/*
 * Holds the state of a full-screen image screen, a single nullable url, in a private
 * MutableStateFlow that is exposed only through a read-only holder.
 */
package com.daltarel.freepik.features.resources.presentation.ui

import androidx.lifecycle.ViewModel
import flow.ReadOnlyStateHolder
import kotlinx.coroutines.flow.MutableStateFlow

internal class ImageFullScreenFragmentViewModel : ViewModel() {
	data class UiState(
		val url: String? = null,
	)

	private val mutableState = MutableStateFlow(UiState())
	val state: ReadOnlyStateHolder<UiState> = ReadOnlyStateHolder(mutableState)
}
