/*
 * Holds the state of the plan comparison pager and fills it with tab titles once the screen
 * reports that it is ready. The UiReady event starts a coroutine that collects titles from the
 * presenter. Each emitted list replaces the titles in the state and clears the loading flag.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.checkout.presentation.presenters.PlansComparatorPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class PlansComparatorPagerViewModel(
    private val plansComparatorPresenter: PlansComparatorPresenter
) : BaseViewModel() {

    data class UiState(
        val isLoading: Boolean = true,
        val tabTitles: List<String> = emptyList()
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    sealed interface UiEvents {
        data object UiReady : UiEvents
    }

    fun notifyUiEvents(events: UiEvents) {
        when (events) {
            is UiEvents.UiReady -> onUiReady()
        }
    }

    //region Handlers
    private fun onUiReady() {
        loadTabTitles()
    }
    //endregion

    //region UI Logic
    private fun loadTabTitles() {
        // The collection is cancelled together with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            plansComparatorPresenter.getTabTitlesFromRevenueCat().collect { tabTitles ->
                _state.value = _state.value.copy(isLoading = false, tabTitles = tabTitles)
            }
        }
    }
    //endregion
}
