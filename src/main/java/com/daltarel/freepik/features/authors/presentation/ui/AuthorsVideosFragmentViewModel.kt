/*
 * Drives an author's video list screen with the same load cycle as the icon list. Creation fires a
 * session refresh. loadAuthorVideosResources then asks the repository for a page, handing it the
 * page number, a page counter and the videos already listed. The success branch or the failure
 * branch then rewrites one StateFlow of UiState that the screen observes.
 */
package com.daltarel.freepik.features.authors.presentation.ui

import T7.i
import Y3.AuthorVideosRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import hb.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o2.ListWrapper
import q5.DownloadFileManager
import session.UserSession
import unnamed.ApiError

class AuthorsVideosFragmentViewModel(
    private val repository: AuthorVideosRepository,
    private val userSession: UserSession,
    private val helper: c_2,
    downloadFileManager: DownloadFileManager
) : ViewModel() {
    /**
     * Set from outside before a load; if left null, page 1 is requested.
     */
    var pageNumber: Int? = null
    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Starts at 1 and goes to the repository alongside pageNumber on each request.
     */
    private var currentPage: Int = 1
    var player: i? = null

    /**
     * Launched without being awaited, so a load may begin before the refresh completes.
     */
    init {
        viewModelScope.launch {
            userSession.refresh()
        }
    }

    /**
     * Load the page of videos
     */
    fun loadAuthorVideosResources() {
        viewModelScope.launch {
            val pageNumber = pageNumber ?: 1
            // If no videos have been loaded yet (data is null), the repository receives an empty
            // list.
            val listOfVideos: List<DelegateAdapterItem> = _uiState.value.data ?: emptyList()
            when (val result = repository.loadResources(pageNumber, currentPage, listOfVideos)) {
                is ListWrapper.ListBox -> {
                    // The cast throws if the success payload is any other type. On success the
                    // whole data list is swapped for the returned items; zero items shows the
                    // empty view.
                    with(result.data as c4.AuthorResourcesPage) {
                        val items: List<DelegateAdapterItem> = resources
                        _uiState.update { currentState ->
                            currentState.copy(
                                data = items,
                                showSkeleton = false,
                                showEmptyView = items.isEmpty()
                            )
                        }
                    }
                }

                is ListWrapper.Failure -> {
                    // On failure only error is copied in, and the earlier list, skeleton flag and
                    // empty view flag are kept.
                    with(result.error as ApiError) {
                        _uiState.update { currentState ->
                            currentState.copy(error = this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshot of the screen; the load paths shown never change loadingNextPage, which keeps its
     * value.
     */
    data class UiState(
        val isUserLogged: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val name: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val loadingNextPage: Boolean = false,
        val itemClicked: DelegateAdapterItem? = null,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val messageToUser: Int? = null,
        val error: ApiError? = null,
    )
}
