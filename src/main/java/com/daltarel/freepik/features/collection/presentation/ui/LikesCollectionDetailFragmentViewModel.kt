/*
 * Keeps the state of a screen that lists liked items in one UiState. Methods write it through
 * mutableState and read it through uiState. loadLikesCollectionDetail asks the detail use case for
 * page currentPage, passing the list already shown, and puts the list it returns into the state.
 * It turns the pagination flag off while that request runs. removeItem toggles a like and, on
 * success, filters the matching LikeItem out of the shown list.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ApiError
import unnamed.ResourceProvider
import hc.MutableStateFlow
import hc.ReadOnlyStateFlow
import hc.update
import k7.LikeAction
import kotlinx.coroutines.launch
import A7.EventTracker
import Aa.Dispatcher
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import o2.ListWrapper
import unnamed.AnalyticsTracker
import O4.DeleteLikeUseCase
import O4.LikesDetailUseCase
import S4.LikeItem
import Z4.ToggleLikeUseCase
import y6.DownloadManager

class LikesCollectionDetailFragmentViewModel(
    private val detailUseCase: LikesDetailUseCase,
    private val resources: ResourceProvider,
    private val tracker: EventTracker,
    private val dislikeUseCase: AnalyticsTracker,
    private val deleteLikeUseCase: DeleteLikeUseCase,
    private val toggleLikeUseCase: ToggleLikeUseCase,
    private val downloadManager: DownloadManager,
    private val dispatcher: Dispatcher
) : ViewModel() {

    /**
     * Starts with the skeleton on, data null and pagination on; both methods treat null data as an
     * empty list.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val itemClicked: DelegateAdapterItem? = null,
        val showEmptyView: Boolean = false,
        val paginationListenerActive: Boolean = true,
        val readyToDownload: Boolean = false,
        val showDislikeConfirmationDialog: Boolean = false,
        val showDislikedMessage: Boolean = false,
        @StringRes
        val messageToUser: Int? = null,
        val error: ApiError? = null
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState = ReadOnlyStateFlow(mutableState)

    /**
     * Page number sent to the detail use case, starting at 1.
     */
    private var currentPage: Int = 1
    private var selectedItem: DelegateAdapterItem? = null

    /**
     * Keeps every entry that is not a LikeItem and drops each LikeItem whose id equals the
     * returned id: with LikeItems 3 and 5 plus one other entry and a returned id of 5, the list
     * becomes LikeItem 3 and the other entry.
     */
    private suspend fun removeItem(requestInfo: LikeAction) = when (
        val result =
            toggleLikeUseCase.execute(requestInfo.id, requestInfo.request)
    ) {
        is ListWrapper.ListBox -> {
            val data = (uiState.value.data ?: listOf()).filter { item ->
                item !is LikeItem || item.id != result.value.id
            }
            mutableState.update {
                it.copy(data = data, showDislikedMessage = true)
            }
        }

        is ListWrapper.Error -> mutableState.update {
            it.copy(error = result.value)
        }
    }

    fun loadLikesCollectionDetail() {
        viewModelScope.launch {
            // Cleared before the request, so the UI sees pagination as inactive until the result
            // sets it again from hasMore.
            mutableState.update { it.copy(paginationListenerActive = false) }

            val currentData = uiState.value.data ?: listOf()
            // The returned items replace data outright, so any merging with currentData is up to
            // the use case; a null item list counts as empty and shows the empty view.
            when (val result = detailUseCase.execute(currentPage, currentData)) {
                is ListWrapper.ListBox -> mutableState.update {
                    it.copy(
                        showSkeleton = false,
                        data = result.value.items,
                        showEmptyView = result.value.items?.isEmpty() ?: true,
                        paginationListenerActive = result.value.hasMore
                    )
                }

                is ListWrapper.Error -> mutableState.update {
                    it.copy(
                        showSkeleton = false,
                        error = result.value
                    )
                }
            }
        }
    }
}
