/*
 * Loads the discover screen's keywords and authors in two concurrent coroutines and merges each
 * result into one UiState held in a StateFlow. A success stores its section and hides the empty
 * view. A failure records the error and shows the empty view only if the other section has
 * nothing. getResults turns the state into one adapter list, filling absent sections with shimmer
 * placeholders.
 */
package com.daltarel.freepik.features.discover.presentation.ui

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem as AdapterItem
import errors.UiError
import suggestions.LocaleProvider as DeviceConfigHandler
import unnamed.ApiError as Failure
import unnamed.BaseViewModel
import unnamed.Result2

class DiscoverViewModel(
    private val dataSource: DiscoverDataSource,
    private val keywordSource: KeywordDataSource,
    private val deviceConfigHandler: DeviceConfigHandler
) : BaseViewModel() {

    data class UiState(
        val keywords: List<AdapterItem>? = null,
        val authors: List<AdapterItem>? = null,
        val failure: Failure? = null,
        val error: UiError? = null,
        val showEmptyView: Boolean = false,
    )


    /**
     * Both launches write through update, which retries on a concurrent change, so one section's
     * result never erases the other's.
     */
    private val uiStateFlow = MutableStateFlow(UiState())

    val uiState = uiStateFlow
        .asStateFlow()


    init {
        // Loading starts at construction, so the first state seen has empty sections that render
        // as placeholders.
        fetchInitialData()
    }


    // Missing sections are replaced by placeholder items while they load.
    fun getResults(): List<AdapterItem> {
        val results = mutableListOf<AdapterItem>()
        val currentState = uiState.value

        // With both sections null, the list is 2 keyword placeholders plus 1 header and 5 pairs of
        // placeholders, 13 items in all.
        results.addAll(
            currentState.keywords ?: listOf<AdapterItem>(
                HeaderShimmerItem(),
                KeywordsShimmerItem()
            )
        )
        results.addAll(
            currentState.authors ?: buildList<AdapterItem> {
                add(HeaderShimmerItem())
                repeat(5) {
                    add(SectionShimmerItem())
                    add(AuthorShimmerItem())
                }
            }
        )
        return results
    }

    fun isEmptyState(): Boolean {
        val currentState = uiState.value

        // This is also true while both sections are still null, so a failure that arrives before
        // any data counts as empty.
        return (currentState.authors.isNullOrEmpty() && currentState.keywords.isNullOrEmpty())
    }

    fun fetchInitialData() {
        // A retry clears the last failure, so the same failure again is shown again.
        uiStateFlow.update { it.copy(failure = null) }
        viewModelScope
            .launch {
                when (val keywords = keywordSource()) {
                    is Result2.Success -> uiStateFlow.update { it.copy(keywords = keywords.value, showEmptyView = false) }
                    is Result2.Failure -> uiStateFlow.update { it.copy(failure = keywords.value, showEmptyView = it.authors.isNullOrEmpty()) }
                }
            }
        viewModelScope
            .launch {
                when (val authors = dataSource()) {
                    is Result2.Success -> uiStateFlow.update { it.copy(authors = authors.value, showEmptyView = false) }
                    is Result2.Failure -> uiStateFlow.update { it.copy(failure = authors.value, showEmptyView = it.keywords.isNullOrEmpty()) }
                }
            }
    }
}
