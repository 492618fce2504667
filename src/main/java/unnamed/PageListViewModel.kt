package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for managing pagination and list data.
 *
 * It handles:
 * - Initial loading of the first page
 * - Pagination logic (loading next pages)
 * - Updating the UI state via intents ([PageListIntent])
 *
 * @property repository Data source for the list.
 * @property mapper Helper that appends a placeholder item to the list.
 */
class PageListViewModel(
    val repository: ItemListMerger,
    val mapper: GraphicsHelpers
) :
    BaseViewModel() {
    
    /**
     * Internal mutable state flow representing the UI state.
     */
    private val uiState = MutableStateFlow(UiState())

    /**
     * Public read-only state flow exposed to the UI.
     */
    val uiStateFlow = uiState.asStateFlow()
    
    /**
     * Starts at 1 for the first load. UiReady resets it, so a repeated UiReady loads page 1 again.
     */
    private var pageNumber: Int = 1

    /**
     * Handles user actions and system events sent from the UI.
     *
     * @param intent The [PageListIntent] to process.
     */
    fun dispatch(intent: PageListIntent) {
        when (intent) {
            PageListIntent.LoadMorePageRequest -> {
                // Raised before the fetch starts, so the first load-more request moves it from 1
                // to 2.
                pageNumber++
                val currentItems = GraphicsHelpers.appendPlaceholderItem(
                    uiStateFlow.value.listAdapter
                )
                // Update UI with loading placeholder
                uiState.update {
                    // The placeholder goes into state before the fetch is launched, so the loading
                    // row shows while the next page loads.
                    it.copy(
                        listAdapter = currentItems
                    )
                }
                // Fetch next page
                viewModelScope.launch {
                    // False here so the existing list stays visible with its trailing placeholder
                    // instead of the skeleton view.
                    loadResources(skeleton = false)
                }
            }

            PageListIntent.UiReady -> {
                pageNumber = 1
                // Set skeleton loading state
                uiState.update {
                    // Skeleton is set at once, before the coroutine runs, so the first frame after
                    // UiReady already shows it.
                    it.copy(
                        skeleton = true
                    )
                }
                // Initial load
                viewModelScope.launch {
                    loadResources(skeleton = true)
                }
            }
        }
    }

    /**
     * Loads page [pageNumber] into the list. A skeleton load starts from an empty list; a
     * load-more keeps the shown items and drops the trailing placeholder.
     */
    private suspend fun loadResources(skeleton: Boolean) {
        val current =
            if (skeleton) emptyList() else uiStateFlow.value.listAdapter.filter { it !is EmptyDelegateItem }
        val items = repository.mergeItems(current, pageNumber)
        uiState.update { it.copy(skeleton = false, emptyView = items.isEmpty(), listAdapter = items) }
    }

    /**
     * Represents the current state of the UI.
     *
     * @property skeleton Whether to show the skeleton loading view.
     * @property emptyView Whether to show the empty state view.
     * @property listAdapter List of items to display.
     */
    data class UiState(
        val skeleton: Boolean = false,
        val emptyView: Boolean = false,
        val listAdapter: List<DelegateAdapterItem> = listOf()
    )

    /**
     * Represents user actions or events that can occur in this screen.
     */
    sealed interface PageListIntent {
        /** Request to load the next page. */
        data object LoadMorePageRequest : PageListIntent
        /** UI is ready and initial data load can start. */
        data object UiReady : PageListIntent
    }
}
