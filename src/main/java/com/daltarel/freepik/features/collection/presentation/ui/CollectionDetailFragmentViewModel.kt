/*
 * Drives the collection detail list through one UiState flow. loadCollectionDetail fetches a page
 * from the detail repository, keeps the returned collection, and publishes the items, the
 * ownership flag and whether pagination may continue. Pagination is switched off before each
 * request and switched back on only by a successful result, so a UI that honours the flag does not
 * start a second load while one is running. Failures end the skeleton and show the empty view only
 * when no data is loaded. The init block starts subscribeToUpdates in viewModelScope, which is
 * cancelled when the view model is cleared.
 */
package com.daltarel.freepik.features.collection.presentation.ui

import analytics.Analytics
import analytics.Tracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collections.CollectionDetailRepository
import collections.CollectionRepository
import collections.DeleteRepository
import collections.LikeRepository
import collections.ShareRepository
import common.Navigator
import errors.ErrorModel
import items.FilterListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import managers.ResourceManager
import models.CollectionModel
import presentation.subscribeToUpdates
import providers.ScopeProvider
import resources.ResourceProvider
import results.ListWrapper.Failure
import results.ListWrapper.ListBox
import usecases.DownloadUseCase
import usecases.ShareUseCase

class CollectionDetailFragmentViewModel(
	private val collectionRepository: CollectionDetailRepository,
	private val repository: CollectionRepository,
	private val scope: ScopeProvider,
    private val shareUseCase: ShareUseCase,
	private val tracker: Tracker,
	private val resourceProvider: ResourceProvider,
	private val analytics: Analytics,
	private val likeRepository: LikeRepository,
	private val downloadUseCase: DownloadUseCase,
	private val shareRepository: ShareRepository,
	private val deleteRepository: DeleteRepository,
	private val resourceManager: ResourceManager,
	private val navigator: Navigator
) : ViewModel() {

	//region Data classes
	data class UiState(
		val showSkeleton: Boolean = true,
		val data: List<FilterListItem>? = null,
		val own: Boolean? = null,
		val itemClicked: FilterListItem? = null,
		val isCollectionRemoved: Boolean = false,
		val showEmptyView: Boolean = false,
		val paginationListenerActive: Boolean = true,
		val readyToDownload: Boolean = false,
		val showDeleteConfirmationDialog: Boolean = false,
		val showUnCollectConfirmationDialog: Boolean = false,
		val collectionToShare: CollectionModel? = null,
		val collectionChangedToPublic: String? = null,
		val messageToUser: Int? = null,
		val error: ErrorModel? = null

    )
	//endregion

	//region Fields and Properties
	private val _mutableState =
		MutableStateFlow(UiState(showSkeleton = true, paginationListenerActive = true))
	val uiState = _mutableState.asStateFlow()

	/**
	 * Passed unchanged to getCollectionDetail. Nothing in this class increments it, so the page
	 * only moves when outside code sets it.
	 */
	var currentPage = 0

	var pageSize = 1

	/**
	 * Holds the last non-null collection returned, so a page that comes back without a collection
	 * keeps the previous one.
	 */
	var collection: CollectionModel? = null

    var selectedItem: FilterListItem? = null
	//endregion

	//region Lifecycle methods
	init {
		viewModelScope.launch {
			subscribeToUpdates(viewModel = this@CollectionDetailFragmentViewModel)
		}
	}
	//endregion

	//region Private methods
	private fun setError(error: ErrorModel?) {
		// Always ends the skeleton and leaves data untouched. The empty view shows only if no
		// items have loaded, so an error on a later page keeps the existing list visible.
		_mutableState.update { state ->
			state.copy(
				showSkeleton = false,
				showEmptyView = uiState.value.data.isNullOrEmpty(),
				error = error
			)
		}
	}
	//endregion

	//region Public methods
	fun loadCollectionDetail(list: List<FilterListItem>) {
		// Set before launching so pagination stays paused for the whole request. Only the ListBox
		// branch restores it from continuePagination, so after a Failure it remains false.
		_mutableState.update { it.copy(paginationListenerActive = false) }
		viewModelScope.launch {
			when (val result = collectionRepository.getCollectionDetail(currentPage, pageSize, list)) {
				is ListBox -> {
					// The result value splits into the collection, the item list, the owner flag
					// and whether more pages may be requested.
					val (collection, data, isOwner, continuePagination) = result.value
					collection?.let {
						this@CollectionDetailFragmentViewModel.collection = it
					}
                    _mutableState.update { uiState ->
						uiState.copy(
							showSkeleton = false,
							data = data,
							own = isOwner,
							paginationListenerActive = continuePagination
						)
					}
				}
				is Failure -> {
					val error = result.error
					this@CollectionDetailFragmentViewModel.setError(error)
				}
			}
		}
	}

	fun hideDialogs() {
		// Resets only the delete confirmation flag. The un-collect flag is cleared separately by
		// clearItemState.
		_mutableState.update { it.copy(showDeleteConfirmationDialog = false) }
	}

	fun clearItemState() {
		_mutableState.update { it.copy(showUnCollectConfirmationDialog = false) }
	}
	//endregion
}
