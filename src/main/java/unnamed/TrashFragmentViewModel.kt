/*
 * Runs the trash screen: the screen sends each input to handleEvent, which loads pages of
 * creations from TrashRepository, toggles a selection, or sends restore and purge requests. Every
 * result is written into one immutable UiState held in a MutableStateFlow that the screen
 * collects. Each change to allCreations or selectedCreationIds rebuilds the adapter items through
 * buildListItems, so the grid always matches them. Paging keeps currentPage as the next page to
 * ask for, and isLoading stops a second page load from starting while one is running.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State leaves only through uiStateFlow, and every input arrives through handleEvent.
 */
class TrashFragmentViewModel(
    private val trashRepository: TrashRepository,
) : BaseViewModel() {

    /**
     * What the trash screen shows: the grid items, the selection mode and the one-shot outcomes
     * (restored, deleted, an error message) that the screen turns into toasts.
     */
    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val isMultipleSelectionActive: Boolean = false,
        val isEmptyValue: Boolean = false,
        val areFilesFetching: Boolean = false,
        val isPageRestartRequested: Boolean = false,
        val message: String? = null,
        val areFilesRestored: Boolean = false,
        val areFilesDeleted: Boolean = false,
        val allCreations: List<CreationView> = emptyList(),
        val selectedCreationIds: Set<Long> = emptySet(),
        val currentPage: Int = 1,
        val hasMorePages: Boolean = false,
        val isLoading: Boolean = false
    )

    /**
     * Inputs the screen sends to handleEvent, each handled by one branch of its when.
     */
    sealed interface UiEvent {
        data object UiReady : UiEvent
        data object LoadMorePageRequest : UiEvent
        data class MultipleSelectionStateChanged(val isMultipleSelectionActive: Boolean = false) : UiEvent
        data class OnItemSelected(val selectedItem: CreationView) : UiEvent
        data class OnItemLongSelected(val selectedItem: CreationView) : UiEvent
        data object RestoreFilesRequested : UiEvent
        data object DeleteFilesRequested : UiEvent
        data object EmptyTrash : UiEvent
    }

    /**
     * Changed only through update, which may rerun its lambda if another update lands first, so
     * every lambda here only computes a new copy and has no side effects.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UiReady -> loadTrashCreations(isInitialLoad = true)

            is UiEvent.LoadMorePageRequest -> {
                val state = _uiState.value
                // A request that arrives while a page is loading, or after the last page, is
                // dropped here before loadTrashCreations checks the same flags again.
                if (state.hasMorePages && !state.isLoading) {
                    loadTrashCreations(isInitialLoad = false)
                }
            }

            is UiEvent.MultipleSelectionStateChanged -> {
                // Leaving selection mode clears the whole selection and rebuilds the list with
                // nothing marked selected.
                _uiState.update { state ->
                    if (event.isMultipleSelectionActive) state.copy(isMultipleSelectionActive = true)
                    else state.copy(
                        items = buildListItems(state.allCreations, emptySet(), state.hasMorePages),
                        isMultipleSelectionActive = false,
                        selectedCreationIds = emptySet()
                    )
                }
            }

            // A tap changes the selection only while selection mode is on.
            is UiEvent.OnItemSelected -> if (_uiState.value.isMultipleSelectionActive) toggleSelection(event.selectedItem)

            is UiEvent.OnItemLongSelected -> toggleSelection(event.selectedItem)

            // Ids are taken from the state when the event arrives, so selection changes made
            // afterwards do not alter this request. An empty selection sends nothing.
            is UiEvent.RestoreFilesRequested -> {
                val ids = _uiState.value.selectedCreationIds.toList()
                if (ids.isNotEmpty()) removeFromTrash(ids, restored = true) { trashRepository.restore(ids) }
            }

            is UiEvent.DeleteFilesRequested -> {
                val ids = _uiState.value.selectedCreationIds.toList()
                if (ids.isNotEmpty()) removeFromTrash(ids, restored = false) { trashRepository.purge(ids) }
            }

            is UiEvent.EmptyTrash -> {
                // Unlike restore and delete, there is no empty check: purgeAll is sent even with
                // nothing loaded, and on success only the ids loaded at this moment leave the
                // list.
                val ids = _uiState.value.allCreations.map { it.id }
                removeFromTrash(ids, restored = false) { trashRepository.purgeAll() }
            }
        }
    }

    /**
     * Runs one restore or purge request; on success the creations leave the list and selection mode
     * ends, on failure the list stays and the error message is shown.
     */
    private fun removeFromTrash(ids: List<Long>, restored: Boolean, request: suspend () -> Boolean) {
        // The outcome flags are reset first, so a second restore after an earlier one moves
        // areFilesRestored from false to true again and the screen sees a new value.
        _uiState.update { it.copy(message = null, areFilesRestored = false, areFilesDeleted = false) }
        viewModelScope.launch {
            // A refused request or an exception leaves the list as it is and shows the error.
            val error = try {
                // A false reply from the repository becomes this fixed message; an exception uses
                // its message, or its toString when the message is null.
                if (request()) null else "The trash could not be updated"
            } catch (e: Exception) {
                Timber.tag("Freepik Debug").d("Freepik debug - Error updating trash: $e")
                e.message ?: e.toString()
            }
            _uiState.update { state ->
                if (error != null) return@update state.copy(message = error)
                // The captured ids are removed from the list as it is when the request finishes,
                // so pages loaded in between stay; for example, held ids [1, 2, 3] minus [2]
                // leaves [1, 3].
                val left = state.allCreations.filterNot { it.id in ids }
                state.copy(
                    items = buildListItems(left, emptySet(), state.hasMorePages),
                    allCreations = left,
                    isEmptyValue = left.isEmpty(),
                    isMultipleSelectionActive = false,
                    selectedCreationIds = emptySet(),
                    areFilesRestored = restored,
                    areFilesDeleted = !restored
                )
            }
        }
    }

    private fun loadTrashCreations(isInitialLoad: Boolean) {
        val currentState = _uiState.value
        // Another load is already running; it will write currentPage and hasMorePages when it
        // ends.
        if (currentState.isLoading) return

        // The initial load restarts at page 1 and drops the held items. Otherwise currentPage is
        // already the next page, because each success stores pageToLoad + 1.
        val pageToLoad = if (isInitialLoad) 1 else currentState.currentPage
        val currentItems = if (isInitialLoad) emptyList() else currentState.allCreations

        if (!isInitialLoad && !currentState.hasMorePages) return

        // Set before launching, so a second event handled right after this call already sees
        // isLoading and returns.
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // The shimmer shows only for the first page; later pages keep the current list
            // visible.
            if (pageToLoad == 1) {
                _uiState.update { it.copy(areFilesFetching = true) }
            }

            // Failures come back as DataResult.Failure and are handled below.
            val result = trashRepository.loadPage(pageToLoad)

            when (result) {
                is DataResult.Success -> {
                    val paginatedCreationsData = result.value

                    val newCreationsUi = paginatedCreationsData.items.map { it.toView() }

                    // Only a full page of 50 items can be followed by another page
                    val hasMore = with(paginatedCreationsData) {
                        // Both conditions must hold: a server that reports more pages but returns
                        // 30 items gives hasMore false, and paging stops.
                        pagination?.hasMorePages == true &&
                                paginatedCreationsData.items.size >= 50
                    }

                    _uiState.update { state ->
                        val updatedList = (if (isInitialLoad) currentItems else state.allCreations) + newCreationsUi
                        state.copy(
                            areFilesFetching = false,
                            isEmptyValue = updatedList.isEmpty(),
                            items = buildListItems(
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
                is DataResult.Failure -> {
                    val error = result.value
                    // The error goes to the log and, through message, to the screen.
                    Timber.tag("Freepik Debug").d("Freepik debug - Error loading trash: $error")
                    // currentPage and hasMorePages are left unchanged, so the next request retries
                    // the same page. isEmptyValue depends on items already held, so a failed
                    // load-more keeps the existing list on screen.
                    _uiState.update {
                        it.copy(
                            areFilesFetching = false,
                            isEmptyValue = it.allCreations.isEmpty(),
                            message = error.toString(),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private fun toggleSelection(creation: CreationView?) {
        val creationId = creation!!.id
        _uiState.update { state ->
            val currentSelectedIds = state.selectedCreationIds
            // A set toggle: tapping id 4 when the set is {4} gives {}, and tapping it again gives
            // {4}.
            val newSelectedIds = if (currentSelectedIds.contains(creationId)) {
                currentSelectedIds - creationId
            } else {
                currentSelectedIds + creationId
            }
            // Selection mode follows the set, so a long press on an unselected item turns it on
            // and removing the last id turns it off.
            state.copy(
                selectedCreationIds = newSelectedIds,
                isMultipleSelectionActive = newSelectedIds.isNotEmpty(),
                items = buildListItems(
                    state.allCreations,
                    newSelectedIds,
                    state.hasMorePages
                )
            )
        }
    }

    companion object {
        /**
         * Copies each creation with isSelected taken from the id set, in list order, then appends
         * one trailing EmptyDelegateItem when more pages remain.
         */
        private fun buildListItems(
            creations: List<CreationView>,
            selectedCreationIds: Set<Long>,
            hasMorePages: Boolean
        ): List<DelegateAdapterItem> = buildList<DelegateAdapterItem> {
            addAll(creations.map {
                it.copy(
                    isSelected = selectedCreationIds.contains(it.id)
                )
            })

            // An empty list gets no trailing item even when hasMorePages is true.
            if (hasMorePages && creations.isNotEmpty()) add(EmptyDelegateItem())
        }
    }
}
