/*
 * Drives a paged, filterable list of stock assets. onAction updates filters, query or selection
 * and calls loadPage, which launches fetchUseCase.fetch in viewModelScope and hands the page to
 * onPageLoaded. That records the paging bounds, caches assets and rebuilds the adapter list; all
 * output goes through _uiState, and selectedStableIds is reapplied to every list published.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ResourceFilterPresenter(private val ioDispatcher: CoroutineDispatcher, private val defaultDispatcher: CoroutineDispatcher, private val fetchUseCase: ResourceFetchUseCase) : BaseViewModel() {

    data class UiState(val skeleton: Boolean = false, val emptyView: Boolean = false, val error: ApiError? = null, val listAdapter: List<DelegateAdapterItem> = listOf(), val selectedCategory: StockCategory = StockCategory.Default, val selectedSubcategory: StockSubcategory? = null)

    private val _uiState = MutableStateFlow(UiState())

    val uiState :  StateFlow<UiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null



    sealed interface Action {
        data object UiReady : Action
        data class FiltersSelected(val category: StockCategory, val subcategory: StockSubcategory?) : Action
        data class QueryChanged(val query: String?) : Action
        data object LoadMorePageRequest : Action
        data class ToggleItemSelection(val stableId: Int) : Action
        data object ClearSelections : Action
        data object SnackBarClosed : Action
    }

    fun onAction(action: Action) {
        when (action) {
            // Loads only while the list is empty, so repeated UiReady actions do not refetch.
            Action.UiReady -> if (_uiState.value.listAdapter.isEmpty()) {
                loadPage(true)
            }

            is Action.FiltersSelected -> {
                // A new category or subcategory restarts from page 1; choosing the same pair again
                // does nothing.
                val catChanged = action.category != selectedCategory
                val subChanged = action.subcategory != selectedSubcategory
                val changed = catChanged || subChanged
                if (changed) {
                    selectedCategory = action.category
                    selectedSubcategory = action.subcategory
                    loadPage(true)
                }
            }

            is Action.QueryChanged -> {
                // The query is trimmed and null becomes empty, so "  cats " after "cats" counts as
                // unchanged and does not reload.
                val newQuery = action.query?.trim().orEmpty()
                if (newQuery != query) {
                    query = newQuery
                    loadPage(true)
                }
            }

            Action.LoadMorePageRequest -> {
                // Runs only while pages remain; any earlier EmptyDelegateItem is dropped and one
                // appended at the end, so repeated requests never stack several.
                if (currentPage < lastPage) {
                    _uiState.update {
                        it.copy(
                            listAdapter = it.listAdapter.filterNot { item -> item is EmptyDelegateItem } + EmptyDelegateItem()
                        )
                    }
                    loadPage(false)
                }
            }

            is Action.ToggleItemSelection -> {
                val id = action.stableId
                // add returns false when the id is already present, and then it is removed, so
                // each call flips that id's selection.
                if (!selectedStableIds.add(id)) selectedStableIds.remove(id)
                _uiState.update { s -> s.copy(listAdapter = applySelection(s.listAdapter)) }
            }
            Action.ClearSelections -> {
                if (selectedStableIds.isNotEmpty()) {
                    selectedStableIds.clear()
                    _uiState.update { s -> s.copy(listAdapter = applySelection(s.listAdapter)) }
                }
            }
            Action.SnackBarClosed -> _uiState.update { it.copy(error = null) }
        }
    }

    /**
     * Both start at 1, so LoadMorePageRequest does nothing until a loaded page reports a higher
     * lastPage.
     */
    private var currentPage = 1
    private var lastPage = 1
    private var query: String = ""

    private var selectedCategory = StockCategory.Default
    private var selectedSubcategory : StockSubcategory? = null

    private val loadedItems = mutableMapOf<Int, StockAsset>()
    private val selectedStableIds = mutableSetOf<Int>()
    /**
     * Copies only ItemSelection entries whose isSelected differs from selectedStableIds; every
     * other item keeps the same instance.
     */
    private fun applySelection(list: List<DelegateAdapterItem>): List<DelegateAdapterItem> =
        list.map { item ->
            if (item is ItemSelection) {
                val isSelected = selectedStableIds.contains(item.stableId)
                if (item.isSelected != isSelected)
                    item.copy(isSelected = isSelected)
                else item
            } else item
        }

    private suspend fun onPageLoaded(pageData: StockPage, reset: Boolean, page: Int) {
        currentPage = page
        lastPage = pageData.pagination.lastPage
        if (reset) loadedItems.clear()
        // Keys use the id parsed as Int, so "42" becomes 42; a non-numeric id falls back to its
        // hashCode, and a later item with the same key replaces the earlier one.
        pageData.stockList.forEach { item -> loadedItems[item.id.toIntOrNull() ?: item.id.hashCode()] = item }

        // A reset page is built from scratch; otherwise the new page extends the items already shown.
        val currentItems = if (reset) null else _uiState.value.listAdapter
        val full = applySelection(fetchUseCase.toAdapterItems(pageData, currentItems))

        _uiState.update {
            it.copy(
                listAdapter = full, skeleton = false , emptyView = full.isEmpty(), selectedCategory = selectedCategory, selectedSubcategory = selectedSubcategory
            )
        }
    }

    private fun loadPage(reset: Boolean) {
        // A further page waits for any running load, so a pending reset is never cancelled by it.
        if (!reset && loadJob?.isActive == true) return
        // A reset always targets page 1; otherwise the page after currentPage, such as 3 once page
        // 2 has loaded.
        val targetPage = if (reset) 1 else currentPage + 1
        // Any earlier job is cancelled before the new one starts, so a reset supersedes a load
        // still in progress.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val search = ResourceSearchQuery(category = selectedCategory, subcategory = selectedSubcategory, query = query, page = targetPage)
            val pageData = fetchUseCase.fetch(query = search, cachedItems = loadedItems)
            onPageLoaded(pageData, reset, targetPage)
        }
    }

    /**
     * Reruns block until compareAndSet succeeds against the value it read, so concurrent updates
     * are not lost; block may run more than once.
     */
    private fun <T> MutableStateFlow<T>.update(block: (T) -> T) {
        while (true) {
            val prev = value
            val next = block(prev)
            if (compareAndSet(prev, next)) return
        }
    }
}
