/*
 * Keeps the home screen state in a StateFlow that the UI reads through the read-only uiState.
 * loadHomeData first sets the skeleton flag from whether any data is already held, then fetches
 * the current page from the repository. A successful result stores the items and flags an empty
 * view, while an error clears refreshing and records the error. Option clicks only send an
 * analytics event.
 */
package com.daltarel.freepik.features.home.presentation.ui

import reimagine.ReimagineRepository
import events.EventType
import aitools.AiToolOption
import homedata.HomeRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.ErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listitems.FilterListItem
import wrappers.ListWrapper
import analytics.AppRouter
import appconfig.AppConfig

class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val analyticsTracker: AppRouter,
    private val config: AppConfig,
    private val dispatcher: ReimagineRepository
) : ViewModel() {

    val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Passed as-is to fetchHomeData; nothing in this class changes it.
     */
    var page = 1

    init {
        viewModelScope.launch {
        }
    }

    fun loadHomeData() {
        viewModelScope.launch {
            // The skeleton is only shown while nothing has been loaded yet
            mutableUiState.update {
                val data = uiState.value.data
                it.copy(showSkeleton = (data.orEmpty().isEmpty()), showEmptyView = false)
            }
            // For example, a ListBox with zero items sets showSkeleton false and showEmptyView
            // true.
            when (val res = homeRepository.fetchHomeData(page)) {
                is ListWrapper.ListBox -> {
                    mutableUiState.update {
                        val data = res.data.items
                        it.copy(
                            showSkeleton = false,
                            data = data,
                            isRefreshing = false,
                            showEmptyView = data.isEmpty()
                        )
                    }
                }
                is ListWrapper.ListError -> {
                    // showSkeleton and data are left as they were, so a failed first load still
                    // has the skeleton flag true while error is set.
                    mutableUiState.update { it.copy(isRefreshing = false, error = res.error) }
                }
            }
        }
    }

    var aiToolOption: AiToolOption? = null

    fun notifyHomeOptionClicked() {
        viewModelScope.launch {
            analyticsTracker.track(EventType.CLICK_HOME_CONTENT)
        }
    }

    /**
     * The defaults, with the skeleton on and data null, are the pre-load state that loadHomeData
     * treats as empty.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<FilterListItem>? = null,
        val itemClicked: FilterListItem? = null,
        val showLoading: Boolean = false,
        val showLogin: Boolean = false,
        val isRefreshing: Boolean = false,
        val showEmptyView: Boolean = false,
        val navigateToAiTool: AiToolOption? = null,
        val listError: Int = 0,
        val error: ErrorModel? = null
    )
}
