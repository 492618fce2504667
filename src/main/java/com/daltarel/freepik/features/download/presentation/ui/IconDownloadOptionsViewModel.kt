/*
 * Holds the state of the icon download options screen. A read-only StateFlow exposes UiState with
 * an optional list of filter items and a thumbnail, both null at the start. Plain mutable fields
 * hold the loading flag, the selected index and the chosen DownloadOption. No method in this class
 * changes the state.
 */
package com.daltarel.freepik.features.download.presentation.ui

import repository.DownloadRepository
import repository.UserRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import listitem.FilterListItem
import downloadoption.DownloadOption
import resource.ResourceRepository

@HiltViewModel
class IconDownloadOptionsViewModel
@Inject
constructor(
        private val downloadRepository: DownloadRepository,
        private val resourceRepository: ResourceRepository,
        private val userRepository: UserRepository,
) : ViewModel() {

    data class UiState(
            val data: List<FilterListItem>? = null,
            val thumbnail: String? = null,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    var isLoading = false
    var selectedIndex = 0
    var selectedOption: DownloadOption? = null
}
