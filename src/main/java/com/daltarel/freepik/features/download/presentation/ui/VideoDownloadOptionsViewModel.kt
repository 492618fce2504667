/*
 * Holds the state of the video download options screen. updateItems is the only step that writes
 * uiState. It takes a list of filter items, stamps the current isEnabled flag onto each VideoItem,
 * appends footerItem when one is set, and publishes the result with showLoading cleared. The other
 * mutable fields are plain properties that callers read and write.
 */
package com.daltarel.freepik.features.download.presentation.ui

import repository.UserRepository
import errors.ErrorModel
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import listitem.FilterListItem
import download.DownloadRepository
import videoitem.FooterItem
import videoitem.VideoItem
import resource.ResourceRepository

@HiltViewModel
class VideoDownloadOptionsViewModel
@Inject
constructor(
        private val downloadRepository: DownloadRepository,
        private val resourceRepository: ResourceRepository,
        private val userRepository: UserRepository,
) : ViewModel() {

    data class UiState(
            val showLoading: Boolean = false,
            val data: List<FilterListItem>? = null,
            val thumbnail: String? = null,
            val error: ErrorModel? = null,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    var footerItem: FooterItem? = null
    var items: List<FilterListItem>? = null
    var isEnabled = true
    var searchTerm = ""
    var selectedIndex = 0
    var selectedVideo: VideoItem? = null

    // Example: two VideoItems with isEnabled false and a footer set give three items, with both
    // videos disabled and the footer last. Null data with no footer gives an empty list, not null.
    fun updateItems(data: List<FilterListItem>?) {
        val newData =
                data?.map { item ->
                            when (item) {
                                is VideoItem -> {
                                    item.copy(isEnabled = isEnabled)
                                }
                                else -> item
                            }
                        }
                        .orEmpty()
                        .toMutableList()

        footerItem?.let { newData.add(it) }

        mutableUiState.update { currentState ->
            currentState.copy(showLoading = false, data = newData)
        }
    }
}
