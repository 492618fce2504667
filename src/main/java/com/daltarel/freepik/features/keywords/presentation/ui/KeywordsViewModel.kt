/*
 * Keeps the keywords screen state in a StateFlow that only this class writes. Construction first
 * seeds the data with keywords stored in user preferences, then fetches from the repository in
 * viewModelScope. Each fetch passes the current page, the device locale and the data already held.
 * On success the returned keywords replace the data and the page advances; on error the error is
 * stored and the earlier data stays.
 */
package com.daltarel.freepik.features.keywords.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import device.DeviceConfigHandler
import errors.ErrorState
import errors.FailureState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.KeywordItem
import preferences.UserPreferences
import repository.KeywordsRepository
import result.DataResult

class KeywordsViewModel(
    private val repository: KeywordsRepository,
    private val preferences: UserPreferences,
    private val deviceConfigHandler: DeviceConfigHandler
) : ViewModel() {
    // Variables
    private var currentPage = 1

    // UI data
    data class UiState(
        val data: List<KeywordItem>? = null,
        val authors: List<KeywordItem>? = null,
        val loadingNextPage: Boolean = false,
        val failure: FailureState? = null,
        val error: ErrorState? = null,
        val showEmptyView: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        /**
         * Runs before loadKeywords, so the stored keywords are visible at once and are handed to
         * the repository as the current data.
         */
        mutableUiState.update {
            it.copy(
                data = preferences.keywords
            )
        }
        loadKeywords()
    }

    private fun loadKeywords() {
        viewModelScope.launch {
            when (val result =
                repository.fetchKeywords(
                    currentPage,
                    deviceConfigHandler.locale,
                    uiState.value.data
                )) {
                is DataResult.Success -> {
                    val keywordsData = result.data
                    // For example, a response whose next page is 3 makes the following fetch ask
                    // for page 3.
                    currentPage = keywordsData.pagination?.nextPage ?: 1
                    mutableUiState.update {
                        it.copy(
                            data = keywordsData.keywords,
                            loadingNextPage = false
                        )
                    }
                }

                is DataResult.Error -> {
                    // Data is left unchanged here, so previously shown keywords stay on screen
                    // beside the error.
                    mutableUiState.update {
                        it.copy(
                            loadingNextPage = false,
                            error = result.error
                        )
                    }
                }
            }
        }
    }
}
