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
import unnamed.SearchRepository
import unnamed.SuggestionModel

class SearchSuggestionViewModel internal constructor(
    private val searchRepository: SearchRepository, private val settings: ConfigProvider, private val analytics: CacheManager
) : BaseViewModel() {

    private val uiStateFlowMutable = MutableStateFlow(UiState())
    val uiStateFlow = uiStateFlowMutable.asStateFlow()

    /**
     * Set by the fragment before each reload; read inside the coroutine, not at the call.
     */
    var query: String = ""

    fun loadHistorySearch() {
        viewModelScope.launch(Dispatchers.IO) {
            // Overlapping loads land in whichever order they finish. Each branch sets one field
            // only, so a success leaves an earlier error in place and a failure keeps the last
            // list.
            when (val result = searchRepository.getSearchHistory(1, 5, query)) {
                is Result2.Failure -> uiStateFlowMutable.update { state -> state.copy(error = result.error) }
                is Result2.Success -> uiStateFlowMutable.update { state -> state.copy(data = result.data) }
            }
        }
    }

    /**
     * data stays null until the first successful load.
     */
    data class UiState(
        val data: List<DelegateAdapterItem>? = null,
        val history: List<DelegateAdapterItem>? = null,
        val showLoading: Boolean = false,
        val messageToUser: Int = 0,
        val error: ApiError? = null,
        val failure: SuggestionModel? = null
    )
}
