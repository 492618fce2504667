/*
 * Keeps the display state for an author's icon list and fills it from the repository. Creating the
 * view model starts a session refresh. Each call to loadAuthorIconsResources launches a coroutine
 * that passes the requested page, the page counter and the items already shown to the repository.
 * The outcome is folded into a single StateFlow of UiState for observers to collect.
 */
package com.daltarel.freepik.features.authors.presentation.ui

import Y3.AuthorIconsRepository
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

class AuthorsIconsFragmentViewModel(
    private val repository: AuthorIconsRepository,
    private val userSession: UserSession,
    private val helper: c_2,
    private val downloadFileManager: DownloadFileManager,
) : ViewModel() {
    /**
     * Written by the caller before loading; if it is still null, the load asks for page 1.
     */
    var pageNumber: Int? = null
    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Sent to the repository with pageNumber on every load; starts at 1.
     */
    private var currentPage: Int = 1
    var clickedItem: DelegateAdapterItem? = null

    /**
     * The refresh runs in its own coroutine, and nothing here waits for it before a load starts.
     */
    init {
        viewModelScope.launch {
            userSession.refresh()
        }
    }

    /**
     * Load the page of icons
     */
    fun loadAuthorIconsResources() {
        viewModelScope.launch {
            val pageNumber = pageNumber ?: 1
            // The items on screen go to the repository, so the first call, when data is still
            // null, sends an empty list.
            val listOfIcons: List<DelegateAdapterItem> = _uiState.value.data ?: emptyList()
            when (val result = repository.loadResources(pageNumber, currentPage, listOfIcons)) {
                is ListWrapper.ListBox -> {
                    with(result.data as c4.AuthorResourcesPage) {
                        val items: List<DelegateAdapterItem> = resources
                        // The returned list replaces data rather than being appended to it. The
                        // skeleton is hidden either way, and an empty result turns on the empty
                        // view.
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
                    // Only error changes, so data, skeleton and empty view keep their last values;
                    // a failed first load leaves the skeleton showing.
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
     * Immutable snapshot published through uiStateFlow; showSkeleton stays true until a load
     * succeeds.
     */
    data class UiState(
        val isUserLogged: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val name: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val itemClicked: DelegateAdapterItem? = null,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val messageToUser: Int? = null,
        val error: ApiError? = null,
    )
}
