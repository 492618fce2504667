/*
 * Drives a paged list of the user's creations. onAction takes each screen action: it loads pages
 * from repository.mapItems into uiState, keeps a multi-selection of creation ids, deletes
 * creations through navigator.waitForDeletion, and retries a creation by opening a generator or an
 * app detail screen. pageNumber and selectedCreationIds are shared by all of these paths. Loads
 * and deletes run in viewModelScope, while selection changes update state at once. The navigation
 * fields in UiState stay set until resetState clears them, so a collector keeps seeing the same
 * target until then.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyUploadsFragmentViewModel(
    private val repository: FeedItemMapper,
    internal val navigator: DeletionPoller,
    private val analytics: GenerationRequestBuilder,
    private val imageStore: ResultAssembler,
    private val videoStore: GetVideoAiModelsUseCase,
    private val appDetailRouter: UserProfileLoader,
    /** The image generator's custom models a retried image creation reopens with. */
    private val dispatcher: TextToImageRepositoryImpl,
    private val assetLoader: CreationsFetcher,
    private val cacheStore: SuspendingCallWrapper,
    // An R8-merged slot (FrameHolder wraps a Compose Brush), never read.
    private val uploadStore: Any?,
    private val settings: PromptMapper,
    private val logger: Any?,
) : BaseViewModel() {

    /**
     * These are the events the screen sends to onAction; the object actions carry no data, and the
     * others carry the CreationView they act on.
     */
    sealed interface MyUploadsAction {
        data object UiReady : MyUploadsAction

        data object RestartData : MyUploadsAction

        data object SnackBarClosed : MyUploadsAction

        data object LoadMorePageRequest : MyUploadsAction

        data class CreationLongClick(val creation: CreationView) : MyUploadsAction

        data class CreationClickInMultiSelection(val creation: CreationView) : MyUploadsAction

        data object CancelMultiSelection : MyUploadsAction

        data object DeleteSelectedCreations : MyUploadsAction

        data class DeleteCreation(val creation: CreationView) : MyUploadsAction

        data class OnRetryCreation(
            val creation: CreationView,
        ) : MyUploadsAction
    }

    /**
     * skeleton is cleared by every load result; selectedCreationsCount follows the size of
     * selectedCreationIds after each change; the three navigateTo fields are single targets that
     * only resetState clears.
     */
    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val error: ApiError? = null,

        val listAdapter: List<DelegateAdapterItem> = emptyList(),
        val isMultiSelectionMode: Boolean = false,
        val selectedCreationsCount: Int = 0,
        val navigateToImageGenerator: ImageGeneratorWrapperView? = null,
        val navigateToVideoGenerator: CreationDetails? = null,
        val navigateToAppDetail: String? = null,
    )

    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The 1-based page to request next. LoadMorePageRequest raises it, a reload sets it back to 1,
     * and a failed load of a later page lowers it again.
     */
    private var pageNumber = 1
    /**
     * Holds the selected ids outside UiState; every load passes the set to mapItems, or null when
     * it is empty.
     */
    private val selectedCreationIds = mutableSetOf<Long>()

    /**
     * Clears only the navigation targets; the list, selection and error are left as they are.
     */
    fun resetState() {
        _uiState.update {
            it.copy(
                navigateToImageGenerator = null,
                navigateToVideoGenerator = null,
                navigateToAppDetail = null
            )
        }
    }

    /**
     * Loads in a new coroutine. The list that mapItems returns replaces listAdapter whole, and
     * mapItems is given the current list along with pageNumber.
     */
    fun loadMyUploads(reload: Boolean) {
        viewModelScope.launch {
            // The list is emptied before the call, so if a reload fails, the failure branch sees
            // an empty list and turns the empty view on.
            if (reload) {
                pageNumber = 1
                _uiState.update { it.copy(listAdapter = emptyList()) }
            }

            val currentListAdapter = _uiState.value.listAdapter

            // The selection is passed along so the returned items can reflect it; ifEmpty makes an
            // empty set arrive as null.
            val result = repository.mapItems(
                currentListAdapter,
                pageNumber,
                null,
                selectedCreationIds.ifEmpty { null },
                null,
            )
            when (result) {
                is Result2.Success -> {
                    val list = result.value
                    // The empty view shows only when page 1 comes back empty. For example, a
                    // load-more that returns nothing on page 3 leaves emptyView false.
                    _uiState.update {
                        it.copy(
                            skeleton = false,
                            emptyView = list.isEmpty() && pageNumber == 1,
                            error = null,
                            listAdapter = list,
                            selectedCreationsCount = selectedCreationIds.size,
                        )
                    }
                }

                is Result2.Failure -> {
                    val error = result.value
                    // This undoes the raise made by LoadMorePageRequest, so the same page is asked
                    // for next time. For example, a failure on page 3 sets pageNumber back to 2,
                    // and the next load-more requests 3 again. A reload stays at 1.
                    if (!reload && pageNumber > 1) pageNumber--
                    // On failure the current list is kept and the error is shown; the empty view
                    // is shown only when no items are loaded.
                    _uiState.update {
                        it.copy(
                            skeleton = false,
                            emptyView = it.listAdapter.isEmpty(),
                            error = error,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a new list in which only the CreationView with this id has its isSelected changed.
     * It writes neither state nor selectedCreationIds, so the caller has to update both.
     */
    fun updateCreationSelection(
        creationId: Long,
        selected: Boolean,
    ): List<DelegateAdapterItem> = _uiState.value.listAdapter.map { item ->
        when {
            item is CreationView && item.id == creationId ->
                item.copy(isSelected = selected)

            else -> item
        }
    }

    fun onAction(action: MyUploadsAction) {
        when (action) {
            is MyUploadsAction.CancelMultiSelection -> {
                // The set is cleared and every selected item is unmarked in one step, so the list
                // and the set stay in step.
                selectedCreationIds.clear()

                val newListAdapter = _uiState.value.listAdapter.map { item ->
                    when {
                        item is CreationView && item.isSelected ->
                            item.copy(isSelected = false)

                        else -> item
                    }
                }
                _uiState.update {
                    it.copy(
                        listAdapter = newListAdapter,
                        isMultiSelectionMode = false,
                        selectedCreationsCount = 0
                    )
                }
            }

            MyUploadsAction.DeleteSelectedCreations -> {
                viewModelScope.launch {
                    deleteSelectedCreations()
                }
            }

            is MyUploadsAction.CreationClickInMultiSelection -> {
                val creation = action.creation
                // A creation whose status is LayoutMode.STARTED cannot be selected, and clicks on
                // it are ignored.
                if (creation.status != LayoutMode.STARTED) {
                    val selected: Boolean
                    // The item's own isSelected flag decides whether its id leaves or joins the
                    // set.
                    if (creation.isSelected) {
                        selectedCreationIds.remove(creation.id)
                        selected = false
                    } else {
                        selectedCreationIds.add(creation.id)
                        selected = true
                    }
                    val listUpdated = updateCreationSelection(creation.id, selected)
                    // Removing the last selected item ends multi-selection mode. For example, with
                    // one item selected, tapping it again empties the set, turns the mode off and
                    // sets the count to 0.
                    if (selectedCreationIds.isEmpty()) {
                        _uiState.update {
                            it.copy(
                                listAdapter = listUpdated,
                                isMultiSelectionMode = false,
                                selectedCreationsCount = 0
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                listAdapter = listUpdated,
                                selectedCreationsCount = selectedCreationIds.size
                            )
                        }
                    }
                }
            }

            is MyUploadsAction.CreationLongClick -> {
                val creation = action.creation
                if (creation.status != LayoutMode.STARTED) {
                    // If the id is already in the set, adding it changes nothing, so a long click
                    // on a selected item keeps it selected and still turns the mode on.
                    selectedCreationIds.add(creation.id)

                    val listUpdated = updateCreationSelection(creation.id, true)
                    _uiState.update {
                        it.copy(
                            listAdapter = listUpdated,
                            isMultiSelectionMode = true,
                            selectedCreationsCount = selectedCreationIds.size,
                        )
                    }
                }
            }

            is MyUploadsAction.LoadMorePageRequest -> {
                // The page is raised before loading, so the next page is requested. It is
                // lowered again if that load fails.
                pageNumber++
                loadMyUploads(false)
            }

            is MyUploadsAction.UiReady -> {
                // The skeleton stays on until either result branch of the load turns it off.
                _uiState.update { it.copy(skeleton = true) }
                loadMyUploads(true)
            }

            is MyUploadsAction.SnackBarClosed -> {
                _uiState.update { it.copy(error = null) }
            }

            is MyUploadsAction.RestartData -> {
                // Unlike UiReady, this reloads without showing the skeleton.
                loadMyUploads(true)
            }

            is MyUploadsAction.DeleteCreation -> {
                viewModelScope.launch {
                    // The creation goes to the trash; the uploads list reloads once the listing no
                    // longer shows it, and a failed delete shows an error.
                    if (navigator.waitForDeletion(listOf(action.creation.id), useDelay = true)) {
                        loadMyUploads(true)
                    } else {
                        _uiState.update { it.copy(error = ApiError.Coded(0)) }
                    }
                }
            }

            is MyUploadsAction.OnRetryCreation -> {
                val creation = action.creation
                // Creations made by an app are retried from the app's detail screen
                val appWorkflow = creation.appWorkflow
                if (appWorkflow != null) {
                    // A null or blank appSqid falls through to the generator retry below.
                    val appCodeName = appWorkflow.appSqid?.takeUnless { it.isBlank() }
                    if (appCodeName != null) {
                        _uiState.update { it.copy(navigateToAppDetail = appCodeName) }
                        // Returning here ends onAction, so retryCreation is not launched.
                        return
                    }
                }
                viewModelScope.launch {
                    retryCreation(creation)
                }
            }
        }
    }

    /**
     * Only selected ids that are still in listAdapter are sent. Afterwards the selection is
     * cleared and the list reloads from page 1.
     */
    private suspend fun deleteSelectedCreations() {
        val selectedCreations = _uiState.value.listAdapter
            .filterIsInstance<CreationView>()
            .filter { it.id in selectedCreationIds }
        // One delete for all of them; this method does not check the result.
        if (selectedCreations.isNotEmpty()) {
            navigator.waitForDeletion(selectedCreations.map { it.id }, useDelay = true)
        }
        selectedCreationIds.clear()
        _uiState.update {
            it.copy(
                isMultiSelectionMode = false,
                selectedCreationsCount = 0
            )
        }
        loadMyUploads(true)
    }

    private suspend fun retryCreation(creation: CreationView) {
        // The creation is passed to waitForDeletion first, with shouldPoll false. Its result is
        // not checked, and an exception it throws is outside the try below, so it does not become
        // an error state.
        navigator.waitForDeletion(listOf(creation.id), useDelay = true, shouldPoll = false)

        // Video creations reopen the video generator, any other gallery type the image generator,
        // each with the options rebuilt from the creation. A thrown error is shown as the error.
        try {
            if (creation.galleryType == CreationType.Video) {
                val config = buildVideoRecreateConfig(creation, videoStore, imageStore)
                _uiState.update { it.copy(navigateToVideoGenerator = config) }
            } else {
                val config = buildImageRecreateConfig(creation, appDetailRouter, dispatcher, analytics)
                _uiState.update { it.copy(navigateToImageGenerator = config) }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null message gives a MessageError with empty text.
            _uiState.update { it.copy(error = ApiError.MessageError(e.message.orEmpty())) }
        }
    }
}
