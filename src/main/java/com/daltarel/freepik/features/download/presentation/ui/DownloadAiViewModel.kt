/*
 * Declares the state for an AI download screen: a loading flag, an optional list of filter items
 * and an optional thumbnail, with both optional fields defaulting to null.
 */
package com.daltarel.freepik.features.download.presentation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import filters.FilterListItem
import javax.inject.Inject

@HiltViewModel
class DownloadAiViewModel @Inject constructor() : ViewModel() {

    data class UiState(val showLoading: Boolean = false, val data: List<FilterListItem>? = null, val thumbnail: String? = null)
}
