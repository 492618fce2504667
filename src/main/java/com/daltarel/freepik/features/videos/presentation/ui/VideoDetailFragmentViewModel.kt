/*
 * Holds the state of a video detail screen in a UiState flow that starts with the skeleton shown.
 * Mutable fields hold the video's id, data, author, title, paging, selection, favorite flag and
 * related videos. Loading starts as soon as the ViewModel is built, inside viewModelScope.
 */
package com.daltarel.freepik.features.videos.presentation.ui

import appdata.UserRepository

import videomodel.Author
import videomodel.RelatedVideo
import videomodel.Video

import videodata.VideoRepository

import errors.ErrorModel

import fab.FabMode

import listitems.FilterListItem

import startup.SessionManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoDetailFragmentViewModel(
    private val videoRepository: VideoRepository,
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository
) : ViewModel() {

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    var videoId: String = ""
    var video: Video? = null
    var selectedIndex: Int? = null
    /**
     * Starts at 0, while the list screen's page starts at 1.
     */
    var page: Int = 0
    var title: String = ""
    var author: Author? = null

    var isFavorite: Boolean = false
    var relatedVideos: List<RelatedVideo> = ArrayList()

    init {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so the initial load
        // stops together with the screen.
        viewModelScope.launch {
            loadInitialState()
        }
    }

    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val showLoading: Boolean = false,
        val fabMode: FabMode? = null,
        val userSessionCreated: Boolean? = null,
        val messageToUser: Int = 0,
        val error: ErrorModel? = null
    )
}
