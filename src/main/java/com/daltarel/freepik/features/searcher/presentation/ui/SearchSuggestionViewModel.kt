/*
 * Loads recent searches matching a query off the main thread and publishes them as list rows in a
 * StateFlow. loadHistorySearch asks for page 1 of size 5, and each outcome updates only one field:
 * success replaces data and failure sets error, leaving the other field as it was.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.CacheManager
import unnamed.ConfigProvider
import unnamed.Result2
import unnamed.HistorySuggestionItem
import unnamed.SearchHistoryRepository
import unnamed.SearchHistorySectionView
import unnamed.SuggestionModel

class SearchSuggestionViewModel internal constructor(
    private val searchRepository: SearchHistoryRepository, private val settings: ConfigProvider, private val analytics: CacheManager
) : BaseViewModel() {

    private val uiStateFlowMutable = MutableStateFlow(UiState())
    val uiStateFlow = uiStateFlowMutable.asStateFlow()

    /**
     * Read when the launched coroutine runs, so set it before calling loadHistorySearch.
     */
    var query: String = ""

    fun loadHistorySearch() {
        viewModelScope.launch(Dispatchers.IO) {
            // Page 1 with size 5 drops 0 entries and keeps at most 5 matches.
            when (val result = searchRepository.getSearchHistory(1, 5, query)) {
                is Result2.Failure -> uiStateFlowMutable.update { state -> state.copy(error = result.error) }
                is Result2.Success -> uiStateFlowMutable.update { state -> state.copy(data = result.data) }
            }
        }
    }

    /**
     * Only data and error are written in this class; the other fields keep their defaults.
     */
    data class UiState(
        val data: List<DelegateAdapterItem>? = null,
        val history: List<DelegateAdapterItem>? = null,
        val showLoading: Boolean = false,
        val messageToUser: Int = 0,
        val error: ApiError? = null,
        val failure: SuggestionModel? = null
    )

    /**
     * Page [page] of [pageSize] recent searches that contain [query] (all of them for a blank
     * query), newest first, under their title row; none gives an empty list. A failing store gives
     * LocalDataError.
     */
    private fun SearchHistoryRepository.getSearchHistory(page: Int, pageSize: Int, query: String): Result2<List<DelegateAdapterItem>> {
        /**
         * Only a RuntimeException becomes LocalDataError; other throwables propagate.
         */
        val saved = try {
            history()
        } catch (e: RuntimeException) {
            return Result2.Failure(ApiError.LocalDataError)
        }
        val rows = saved
            .filter { query.isBlank() || it.query.contains(query.trim(), ignoreCase = true) }
            .sortedByDescending { it.creationDateMilli }
            .drop((page - 1) * pageSize)
            .take(pageSize)
            .map { HistorySuggestionItem(it.query) }
        /**
         * The title row is added only when something matched, so 3 matches give 4 items and no
         * matches give an empty list.
         */
        return Result2.Success(if (rows.isEmpty()) rows else listOf(SearchHistorySectionView()) + rows)
    }
}
