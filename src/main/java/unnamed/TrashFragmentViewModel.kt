package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TrashFragmentViewModel(
    private val trashRepository: ConfigHolder5,
    private val config: SwitchableHolder,
    private val pagingSource: ConfigHolder5,
    private val navigator: TrashNavigator,
    private val eventTracker: EventTracker,
    private val itemMapper: ListMapper
) : BaseViewModel<TrashFragmentViewModel.UiEvent>() {

    /**
     * A non-null confirmDeleteAction means a confirmation is pending; confirming or dismissing
     * sets it back to null.
     */
    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val showError: Boolean = false,
        val listAdapter: List<DelegateAdapterItem> = emptyList(),
        val isMultiSelectionMode: Boolean = false,
        val selectedCreationsCount: Int = 0,
        val confirmDeleteAction: SelectionUpdate? = null,
        val isProcessing: Boolean = false,
        val deleteSuccess: Boolean = false,
        val restoreSuccess: Boolean = false,
        val allCreations: List<CreationView> = emptyList(),
        val selectedCreationIds: Set<Long> = emptySet(),
        val currentPage: Int = 1,
        val hasMorePages: Boolean = false,
        val isLoading: Boolean = false
    )

    sealed interface UiEvent {
        data object UiReady : UiEvent
        data object LoadMorePageRequest : UiEvent
        data class DeleteCreation(val creation: CreationView) : UiEvent
        data object DeleteSelectedCreations : UiEvent
        data class ConfirmDelete(val ids: List<Long>) : UiEvent
        data object DismissConfirmDialog : UiEvent
        data object EmptyTrash : UiEvent
        data object ConfirmEmptyTrash : UiEvent
        data class CreationLongClick(val creation: CreationView) : UiEvent
        class ClearSelection : UiEvent
        data object CancelMultiSelection : UiEvent
        class ErrorEvent : UiEvent
        data object RestoreSelectedCreations : UiEvent
        data object SnackBarClosed : UiEvent
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    override fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UiReady -> {
                loadTrashCreations(isInitialLoad = true)
            }

            is UiEvent.LoadMorePageRequest -> {
                val state = _uiState.value
                if (state.hasMorePages && !state.isLoading) {
                    loadTrashCreations(isInitialLoad = false)
                }
            }

            is UiEvent.DeleteCreation -> {
                _uiState.update {
                    it.copy(confirmDeleteAction = SelectionUpdate.Single(event.creation))
                }
            }

            is UiEvent.DeleteSelectedCreations -> {
                // An empty selection opens no confirmation. The ids are captured as a list at this
                // moment.
                val selectedIds = _uiState.value.selectedCreationIds
                if (selectedIds.isNotEmpty()) {
                    _uiState.update {
                        it.copy(
                            confirmDeleteAction = SelectionUpdate.Bulk(selectedIds.toList())
                        )
                    }
                }
            }

            is UiEvent.ConfirmDelete -> {
                // The pending confirmation is cleared before the work starts, so the dialog closes
                // whatever the outcome.
                _uiState.update { it.copy(confirmDeleteAction = null) }
                viewModelScope.launch {
                    TrashPurgeJob(
                        event.ids
                    )
                }
            }

            is UiEvent.DismissConfirmDialog -> {
                _uiState.update { it.copy(confirmDeleteAction = null) }
            }

            is UiEvent.EmptyTrash -> {
                _uiState.update {
                    it.copy(confirmDeleteAction = SelectionUpdate.EmptyAll)
                }
            }

            is UiEvent.ConfirmEmptyTrash -> {
                _uiState.update { it.copy(confirmDeleteAction = null) }
                viewModelScope.launch {
                    emptyTrashJob()
                }
            }

            is UiEvent.CreationLongClick -> {
                toggleSelection(event.creation)
            }

            is UiEvent.ClearSelection -> {
                toggleSelection(null)
            }

            is UiEvent.CancelMultiSelection -> {
                // Clears the whole selection at once and rebuilds the list with nothing marked
                // selected.
                _uiState.update { state ->
                    state.copy(
                        listAdapter = buildListItems(
                            state.allCreations,
                            emptySet(),
                            state.hasMorePages
                        ),
                        isMultiSelectionMode = false,
                        selectedCreationsCount = 0,
                        selectedCreationIds = emptySet()
                    )
                }
            }

            is UiEvent.ErrorEvent -> {
                throw NullPointerException()
            }

            is UiEvent.RestoreSelectedCreations -> {
                val selectedIds = _uiState.value.selectedCreationIds
                if (selectedIds.isNotEmpty()) {
                    // Ids are taken from the state when the event arrives, so selection changes
                    // made afterwards do not alter this request.
                    val idsToRestore = selectedIds.toList()
                    viewModelScope.launch {
                        TrashRestoreContinuation(
                            idsToRestore
                        )
                    }
                }
            }

            is UiEvent.SnackBarClosed -> {
                // All three flags are reset together, so a re-collected state does not show the
                // same message again.
                _uiState.update {
                    it.copy(
                        showError = false,
                        deleteSuccess = false,
                        restoreSuccess = false
                    )
                }
            }
        }
    }

    private fun loadTrashCreations(isInitialLoad: Boolean) {
        val currentState = _uiState.value
        // Guards against overlapping loads; isLoading is set synchronously further down, before
        // the coroutine starts, so a second request arriving in between is dropped here too.
        if (currentState.isLoading) return

        // currentPage always holds the next page to fetch, because success stores pageToLoad + 1.
        // After page 1 loads it is 2. An initial load restarts at 1 and discards the accumulated
        // items.
        val pageToLoad = if (isInitialLoad) 1 else currentState.currentPage
        val currentItems = if (isInitialLoad) emptyList() else currentState.allCreations

        if (!isInitialLoad && !currentState.hasMorePages) return

        // Set before launch so the hasMorePages/isLoading check on LoadMorePageRequest sees it
        // straight away.
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // The skeleton shows only for the first page; later pages keep the current list
            // visible.
            if (pageToLoad == 1) {
                _uiState.update { it.copy(skeleton = true) }
            }

            val result = trashRepository.repository.loadPage(pageToLoad)

            when (result) {
                is Result.Success -> {
                    val paginatedCreationsData = result.data

                    val newCreationsUi = itemMapper.mapAll(paginatedCreationsData.items)
                    val updatedList = newCreationsUi + currentItems

                    // Only a full page of 50 items can be followed by another page
                    val hasMore = with(paginatedCreationsData) {
                        pagination?.hasMorePages == true &&
                                paginatedCreationsData.items.size >= 50
                    }

                    // Selection is read from the state at update time, not from the snapshot taken
                    // before the request, so items selected while the page loaded stay selected.
                    _uiState.update { state ->
                        state.copy(
                            skeleton = false,
                            emptyView = updatedList.isEmpty(),
                            showError = false,
                            listAdapter = buildListItems(
                                updatedList,
                                state.selectedCreationIds,
                                hasMore
                            ),
                            allCreations = updatedList,
                            currentPage = pageToLoad + 1,
                            hasMorePages = hasMore,
                            isLoading = false
                        )
                    }
                }
                is Result.Failure -> {
                    val error = result.data
                    Timber.tag("Freepik Debug").d("Freepik debug - Error loading trash: $error")
                    // currentPage and hasMorePages are left unchanged, so the next request retries
                    // the same page. emptyView depends on items already held, so a failed
                    // load-more keeps the existing list on screen.
                    _uiState.update {
                        it.copy(
                            skeleton = false,
                            emptyView = it.allCreations.isEmpty(),
                            showError = true,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Multi-selection mode follows the set: selecting the first item enters it, and deselecting
     * the last item leaves it.
     */
    private fun toggleSelection(creation: CreationView?) {
        val creationId = creation!!.creationId
        _uiState.update { state ->
            val currentSelectedIds = state.selectedCreationIds
            val newSelectedIds = if (currentSelectedIds.contains(creationId)) {
                currentSelectedIds - creationId
            } else {
                currentSelectedIds + creationId
            }
            state.copy(
                selectedCreationIds = newSelectedIds,
                isMultiSelectionMode = newSelectedIds.isNotEmpty(),
                selectedCreationsCount = newSelectedIds.size,
                listAdapter = buildListItems(
                    state.allCreations,
                    newSelectedIds,
                    state.hasMorePages
                )
            )
        }
    }

    companion object {
        /**
         * Every creation is copied with its isSelected flag. One trailing EmptyDelegateItem is
         * added only when more pages exist and the list is non-empty, so 3 creations with more
         * pages give 4 items and an empty list gives none.
         */
        private fun buildListItems(
            creations: List<CreationView>,
            selectedCreationIds: Set<Long>,
            hasMorePages: Boolean
        ): List<DelegateAdapterItem> = buildList<DelegateAdapterItem> {
            addAll(creations.map {
                it.copy(
                    isSelected = selectedCreationIds.contains(it.creationId)
                )
            })

            if (hasMorePages && creations.isNotEmpty()) add(EmptyDelegateItem())
        }
    }

    sealed interface SelectionUpdate {
        data class Single(val creation: CreationView) : SelectionUpdate
        data class Bulk(val ids: List<Long>) : SelectionUpdate
        data object EmptyAll : SelectionUpdate
    }
}
