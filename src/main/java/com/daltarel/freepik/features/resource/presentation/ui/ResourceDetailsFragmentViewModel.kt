/*
 * Keeps the resource detail screen's state as one immutable UiState in a StateFlow and changes it
 * only through copy-based updates. Construction starts two coroutines in viewModelScope.
 * handleLoadResourceDetail reads resourceId, so callers must set it first. A successful load
 * stores currentResource, publishes the share link and items, then starts loadRelatedResources in
 * its own coroutine. The like and dislike helpers change isLiked only when their use case returns
 * a positive count, and send failures to showError.
 */
package com.daltarel.freepik.features.resource.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.DataResult
import errors.ApiError
import likes.DislikeUseCase
import download.DownloadFileManager
import detail.GetResourceDetailUseCase
import likes.LikeUseCase
import models.ResourceDetail
import items.ResourceItem
import repository.ResourceRepository
import models.ResourceSummary
import androidx.appcompat.widget.l_2
import errors.UiError
import session.UserSession
import analytics.AnalyticsTracker
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResourceDetailsFragmentViewModel(
    private val resourceRepository: ResourceRepository,
    private val userSession: UserSession,
    private val analyticsTracker: AnalyticsTracker,
    private val getResourceDetailUseCase: GetResourceDetailUseCase,
    private val mapper: l_2,
    private val preferences: SharedPreferences,
    private val likeUseCase: LikeUseCase,
    private val dislikeUseCase: DislikeUseCase,
    private val downloadFileManager: DownloadFileManager
) : ViewModel() {

    /**
     * Defaults to 0; the load reads this value when its coroutine runs, so it must be assigned
     * before handleLoadResourceDetail is called.
     */
    var resourceId: Int = 0
    /**
     * Reading this or resourceSummary before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingResource: ResourceDetail
    lateinit var resourceSummary: ResourceSummary
    /**
     * Starts as an empty ResourceDetail and is replaced on each successful load.
     */
    var currentResource: ResourceDetail = ResourceDetail()

    /**
     * showSkeleton defaults to true, so a fresh screen starts in its loading state.
     */
    data class UiState(
        val isUserLogged: Boolean = false,
        val userType: Int? = null,
        val shareLink: String? = null,
        val data: List<ResourceItem>? = null,
        val showBottomBar: Boolean = false,
        val showDownloadFreeFab: Boolean = false,
        val showDownloadPremiumFab: Boolean = false,
        val showGoPremiumFab: Boolean = false,
        val isLiked: Boolean = false,
        val isCollected: Boolean = false,
        val showLikedMessage: Boolean = false,
        val showDisLikedMessage: Boolean = false,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val itemClicked: ResourceItem? = null,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val showLoginMode: Int? = null,
        val messageToUser: Int? = null,
        val error: UiError? = null
    )

    /**
     * Only this class can write the state; the UI reads it through uiState.
     */
    private val _uiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The two calls run in separate coroutines so neither waits for the other; both are cancelled
     * when viewModelScope is cleared.
     */
    init {
        viewModelScope.launch {
            observeUser()
        }

        viewModelScope.launch {
            observeDownloads()
        }
    }

    private suspend fun doDislikeResource(resource: ResourceDetail) {
        when (val dislikeResponse = dislikeUseCase(resource.id, resource.type)) {
            is DataResult.Success -> {
                // A count of 0 leaves isLiked unchanged; a count of 1 sets it to false.
                if (dislikeResponse.data.count > 0) {
                    _uiState.update { it.copy(isLiked = false) }
                }
            }
            is DataResult.Error -> {
                showError(dislikeResponse.error)
            }
        }
    }

    private suspend fun doLikeResource(resource: ResourceDetail) {
        when (val likeResponse = likeUseCase(resource.id, resource.type)) {
            is DataResult.Success -> {
                if (likeResponse.data.count > 0) {
                    // Only a successful like raises a message flag; dislike never sets
                    // showDisLikedMessage.
                    _uiState.update { it.copy(isLiked = true, showLikedMessage = true) }
                }
            }
            is DataResult.Error -> {
                showError(likeResponse.error)
            }
        }
    }

    // Any failure is reported to the UI as a generic error.
    private fun showError(error: ApiError) {
        _uiState.update { it.copy(error = UiError.Unknown()) }
    }

    fun handleLoadResourceDetail() {
        // Set before launching, so the skeleton shows at once.
        _uiState.update { it.copy(showSkeleton = true) }

        viewModelScope.launch {
            when (val resourceDetailResult = getResourceDetailUseCase(resourceId)) {
                is DataResult.Success -> {
                    currentResource = resourceDetailResult.data.resource

                    // This is a separate update, so collectors can briefly see the new shareLink
                    // alongside the old data.
                    _uiState.update { it.copy(shareLink = currentResource.shareLink) }

                    val data = resourceDetailResult.data.items
                    _uiState.update {
                        it.copy(
                            data = data,
                            showBottomBar = true,
                            showSkeleton = false,
                            showEmptyView = data.isEmpty()
                        )
                    }

                    // Launched separately, after the state above is already published, so this
                    // coroutine does not wait for it.
                    viewModelScope.launch {
                        loadRelatedResources()
                    }
                }
                is DataResult.Error -> {
                    _uiState.update {
                        it.copy(
                            showSkeleton = false,
                            showEmptyView = (uiState.value.data ?: emptyList()).isEmpty(),
                            error = resourceDetailResult.error
                        )
                    }
                }
            }
        }
    }
}
