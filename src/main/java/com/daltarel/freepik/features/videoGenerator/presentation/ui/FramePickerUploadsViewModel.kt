/*
 * Keeps the frame picker's paged uploads and its skeleton, empty and error flags in one UiState
 * StateFlow, which changes only through handleAction and resetState. UiReady stores the reference
 * and gallery-type filters and loads page 1. LoadMorePageRequest increments currentPage and loads
 * again. Each load passes the current list to mapItems and, on Success, replaces the list with the
 * result. Selection lives on the CreationView items themselves and is changed by copying them with
 * a new isSelected. currentPage and the filters are plain fields shared by handleAction and the
 * coroutines it launches on viewModelScope.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.CreationDetails
import unnamed.CreationType
import unnamed.CreationView
import unnamed.CreationsFetcher
import unnamed.FeedItemMapper
import unnamed.CreationsRepository
import unnamed.GetVideoAiModelsUseCase
import unnamed.ImageGeneratorWrapperView
import unnamed.PromptMapper
import unnamed.Result2
import unnamed.ResultAssembler
import unnamed.SuspendingCallWrapper
import unnamed.UserProfileLoader

@HiltViewModel
class FramePickerUploadsViewModel @Inject constructor(
    private val uploadsRepository: FeedItemMapper,
    private val creationsSource: CreationsRepository,
    private val videoCreationsMapper: ResultAssembler,
    private val pageLoader: GetVideoAiModelsUseCase,
    private val errorMapper: UserProfileLoader,
    // An R8-merged slot (FrameHolder wraps a Compose Brush), never read.
    private val analytics: Any?,
    private val navigator: CreationsFetcher,
    private val snackBarHandler: SuspendingCallWrapper,
    private val dispatcher: Any?,
    private val itemMapper: PromptMapper,
    private val resourceProvider: Any?,
) : BaseViewModel() {

    /**
     * Page counter starting at 1. A reload sets it back to 1, and a failed next-page load steps it
     * back one.
     */
    private var currentPage = 1

    /**
     * Set only by UiReady and reused unchanged for every later page, so paging keeps the same
     * filters.
     */
    private var imageReferencesToFilter: List<String>? = null
    private var galleryTypeToFilter: CreationType? = null

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Clears only the navigation targets; the fragment calls it before starting the target
     * activity.
     */
    fun resetState() {
        _uiState.update { it.copy(navigateToImageGenerator = null, navigateToVideoGenerator = null) }
    }

    fun handleAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                imageReferencesToFilter = action.imageReferences
                galleryTypeToFilter = action.galleryType
                _uiState.update {
                    it.copy(skeleton = true)
                }
                // The reload path resets the page and empties the list inside the coroutine before
                // fetching.
                loadMyUploads(reload = true)
            }

            is Action.SnackBarClosed -> {
                _uiState.update {
                    it.copy(error = null)
                }
            }

            is Action.LoadMorePageRequest -> {
                // Incremented before the load starts, so two requests in a row ask for two
                // consecutive pages.
                currentPage++
                loadMyUploads(reload = false)
            }

            Action.ExitMultipleSelectionMode -> {
                // Only CreationView items are copied; every other DelegateAdapterItem keeps its
                // instance.
                val updatedList = _uiState.value.listAdapter.map {
                    if (it is CreationView) {
                        it.copy(isSelected = false)
                    } else it
                }
                _uiState.update { it.copy(listAdapter = updatedList) }
            }

            is Action.ToggleItemSelection -> {
                val updatedList = _uiState.value.listAdapter.map {
                    // Flips only the item with a matching id. If none matches, the new list equals
                    // the old one and the StateFlow, which compares by equality, emits nothing.
                    if (it is CreationView && it.id == action.itemId) {
                        it.copy(isSelected = !it.isSelected)
                    } else {
                        it
                    }
                }
                _uiState.update { it.copy(listAdapter = updatedList) }
            }

            is Action.OnRetryCreation -> {
                viewModelScope.launch {
                    // Only the creation id goes to the repository; uiState is not changed here.
                    creationsSource.retryCreation(action.creation.id)
                }
            }
        }
    }

    private fun loadMyUploads(reload: Boolean) {
        viewModelScope.launch {
            // Clearing first means mapItems receives an empty current list together with page 1.
            if (reload) {
                currentPage = 1
                _uiState.update {
                    it.copy(listAdapter = listOf())
                }
            }
            // The current list, page and filters go in together, and a Success value becomes the
            // whole new list rather than being appended here. The fourth argument is always null
            // from this view model.
            val result = uploadsRepository.mapItems(
                uiState.value.listAdapter,
                currentPage,
                imageReferencesToFilter,
                null,
                galleryTypeToFilter,
            )
            when (result) {
                is Result2.Failure -> {
                    // Undoes the increment from LoadMorePageRequest. For example, a failed request
                    // for page 3 leaves currentPage at 2, so the next request asks for page 3
                    // again.
                    if (!reload) currentPage--
                    _uiState.update {
                        // A failure turns the empty view on only when no items are shown, and
                        // leaves the current list as it was.
                        it.copy(skeleton = false, error = result.error, emptyView = it.listAdapter.isEmpty())
                    }
                }

                is Result2.Success -> _uiState.update {
                    // The empty view shows only when page 1 comes back empty. An empty result for
                    // page 2 leaves it off. The error is also cleared.
                    it.copy(
                        skeleton = false,
                        error = null,
                        listAdapter = result.value,
                        emptyView = result.value.isEmpty() && currentPage == 1,
                    )
                }
            }
        }
    }

    /**
     * Sealed, so the when in handleAction must cover every subtype.
     */
    sealed interface Action {
        data class UiReady(
            val imageReferences: List<String>?,
            val galleryType: CreationType?
        ) : Action

        data class OnRetryCreation(val creation: CreationView) : Action
        data object ExitMultipleSelectionMode : Action
        data object LoadMorePageRequest : Action
        data object SnackBarClosed : Action
        data class ToggleItemSelection(val itemId: Long) : Action
    }

    /**
     * One snapshot of everything the fragment renders. The navigation targets default to null and
     * return to null through resetState.
     */
    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val error: ApiError? = null,
        val listAdapter: List<DelegateAdapterItem> = emptyList(),
        val navigateToImageGenerator: ImageGeneratorWrapperView? = null,
        val navigateToVideoGenerator: CreationDetails? = null
    )
}
