/*
 * Drives a paged, optionally filtered list of creations for a frame picker. UI events arrive
 * through onAction, which adjusts the page counter, the gallery-type filter or item selection, and
 * calls loadMyCreations to fetch through buildUploadItems. Every result lands in one UiState that
 * is exposed read-only as uiState. UiReady has to come first, because it reads the filter and
 * image references from the bundle and starts the first load. Selection changes rewrite
 * listAdapter without fetching.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.CreationDetails
import unnamed.CreationsFetcher
import unnamed.CreationType
import unnamed.CreationView
import unnamed.ImageGeneratorWrapperView
import unnamed.GenerationRequestBuilder
import unnamed.GetVideoAiModelsUseCase
import unnamed.PromptMapper
import unnamed.ResultAssembler
import unnamed.Result2
import unnamed.SuspendingCallWrapper
import unnamed.TextToImageRepositoryImpl
import unnamed.UploadItemBuilder
import unnamed.UserProfileLoader

class FramePickerHistoryFragmentViewModel(
    private val creationsRepository: UploadItemBuilder,
    internal val analyticsTracker: GenerationRequestBuilder,
    internal val videoGeneratorNavigator: ResultAssembler,
    internal val galleryRepository: GetVideoAiModelsUseCase,
    internal val itemSelectionHandler: UserProfileLoader,
    // The image generator's custom models a retried image creation reopens with (MyCreationsViewModel's frameHolder slot).
    internal val resourceProvider: TextToImageRepositoryImpl,
    private val trackingHelper: CreationsFetcher,
    private val notificationHelper: SuspendingCallWrapper,
    private val imageGeneratorUseCase: Any?,
    private val navigationEvents: PromptMapper,
    private val savedStateHandle: Any?,
) : BaseViewModel() {
    /**
     * Single source of screen state. Every change goes through update with copy, so fields that
     * are not named keep their values, and collectors read it through uiState.
     */
    internal val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * One-based page last requested. LoadMorePageRequest raises it before loading, and a failed
     * load that is not a reload steps it back: a failure on page 3 returns it to 2, so the next
     * request asks for 3 again.
     */
    private var pageNumber = 1
    /**
     * Set only from the UiReady bundle and only decides showTabs. selectedGalleryType is the copy
     * that loads use and that ClearGalleryType can null.
     */
    private var galleryType: CreationType? = null
    private var selectedGalleryType: CreationType? = null
    /**
     * Passed as rejectedCreations on every load, and null when the bundle lacks the key.
     */
    private var imageReferences: ArrayList<String>? = null

    /**
     * Clears both navigation targets so a screen that has already acted on one does not act on it
     * again when it re-reads the state.
     */
    fun resetState() {
        uiStateFlow.update {
            it.copy(
                navigateToImageGenerator = null,
                navigateToVideoGenerator = null
            )
        }
    }

    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val showTabs: Boolean = false,
        val error: ApiError? = null,
        val listAdapter: List<DelegateAdapterItem> = emptyList(),
        val navigateToImageGenerator: ImageGeneratorWrapperView? = null,
        val navigateToVideoGenerator: CreationDetails? = null
    )

    sealed interface Action {
        data object LoadMorePageRequest : Action
        data object SnackBarClosed : Action
        data class UiReady(val bundle: Bundle?) : Action
        data class OnRetryCreation(val creation: CreationView) : Action
        class Reload : Action
        class ClearGalleryType : Action
        data object ExitMultipleSelectionMode : Action
        data class ToggleItemSelection(val itemId: Long) : Action
    }

    /**
     * Each call launches its own coroutine. A reload resets to page 1 and clears the list first,
     * so buildUploadItems receives an empty items list. The 500 ms delay runs after the clear and
     * before the fetch.
     */
    fun loadMyCreations(reload: Boolean) {
        viewModelScope.launch {
            if (reload) {
                pageNumber = 1
                uiStateFlow.update { it.copy(emptyView = false, listAdapter = emptyList()) }
                delay(500)
            }

            val response =
                creationsRepository.buildUploadItems(
                    items = uiState.value.listAdapter,
                    galleryType = selectedGalleryType,
                    currentPage = pageNumber,
                    rejectedCreations = imageReferences,
                )

            when (response) {
                is Result2.Success -> {
                    uiStateFlow.update {
                        // The response replaces listAdapter outright rather than being appended
                        // here. buildUploadItems gets the current items and returns the whole list
                        // to show.
                        val list = response.value
                        // emptyView is set only for an empty first page, so an empty later page
                        // leaves the existing list in view.
                        it.copy(
                            skeleton = false,
                            emptyView = list.isEmpty() &&  pageNumber == 1,
                            error = null,
                            listAdapter = list
                        )
                    }
                }
                is Result2.Failure -> {
                    // Guarded so the page never drops below 1. A reload is already back at 1 and
                    // is left as is.
                    if (!reload && pageNumber > 1) pageNumber -= 1
                    // A failure keeps the current list and shows emptyView only when nothing is
                    // loaded yet. The error stays until SnackBarClosed clears it.
                    uiStateFlow.update {
                        it.copy(
                            skeleton = false,
                            emptyView = uiState.value.listAdapter.isEmpty(),
                            error = response.value
                        )
                    }
                }
            }
        }
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.LoadMorePageRequest -> {
                // Raised before the load so that the load asks for the following page.
                pageNumber += 1
                loadMyCreations(false)
            }

            is Action.UiReady -> {
                val bundle = action.bundle
                galleryType = if (bundle != null) {
                    // From Android 13 the typed getParcelable is used. Earlier versions use the
                    // untyped call with a safe cast, so a value of another type yields null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("freepik:gallery_type", CreationType::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("freepik:gallery_type") as? CreationType
                    }
                } else {
                    null
                }
                selectedGalleryType = galleryType
                imageReferences = bundle?.getStringArrayList("freepik:image_references")
                // The skeleton stays up until the load below ends, which hides it on both success
                // and failure. Tabs appear only when no gallery type was passed in.
                uiStateFlow.update {
                    it.copy(
                        skeleton = true,
                        emptyView = false,
                        showTabs = galleryType == null
                    )
                }
                loadMyCreations(false)
            }

            is Action.SnackBarClosed -> {
                uiStateFlow.update {
                    it.copy(
                        error = null
                    )
                }
            }

            is Action.ClearGalleryType -> {
                // Reloads only when a filter is actually set, so repeated clears do nothing.
                if (selectedGalleryType != null) {
                    selectedGalleryType = null
                    loadMyCreations(true)
                }
            }

            is Action.Reload -> {
                loadMyCreations(true)
            }
            is Action.ExitMultipleSelectionMode -> {
                // Deselects every CreationView, and other item kinds pass through unchanged.
                val updatedUiState = uiStateFlow.value.listAdapter.map {
                    if (it is CreationView) {
                        it.copy(isSelected = false)
                    } else {
                        it
                    }
                }
                uiStateFlow.update {
                    it.copy(
                        listAdapter = updatedUiState
                    )
                }
            }

            is Action.ToggleItemSelection -> {
                val updatedUiState = uiStateFlow.value.listAdapter.map {
                    // Flips only the item whose id matches, so an unknown id leaves every item as
                    // it was.
                    if (it is CreationView && it.id == action.itemId) {
                        it.copy(isSelected = !it.isSelected)
                    } else {
                        it
                    }
                }
                uiStateFlow.update {
                    it.copy(
                        listAdapter = updatedUiState
                    )
                }
            }

            is Action.OnRetryCreation -> {
                // Runs retryCreation in viewModelScope, so it is cancelled together with the
                // ViewModel.
                viewModelScope.launch {
                    retryCreation(action.creation)
                }
            }

        }
    }
}
