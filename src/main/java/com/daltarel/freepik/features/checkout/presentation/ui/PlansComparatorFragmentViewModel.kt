/*
 * Turns the presenter's perk lists into UiState for one comparator page. After UiReady stores the
 * page, a coroutine collects the presenter's flow and picks the list at that page index on each
 * emission. It then writes a copy of the state with the skeleton hidden and the empty flag set
 * from that list. The fragment observes state.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.presenters.PlansComparatorPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlansComparatorFragmentViewModel @Inject constructor(
    private val plansComparatorPresenter: PlansComparatorPresenter
) : ViewModel() {

    /**
     * Null is treated as page 0 when selecting a list.
     */
    internal var page: Int? = null

    /**
     * Kept so that a repeated UiReady cancels the earlier collection, and two collectors never
     * write state at once.
     */
    private var perksJob: Job? = null

    /**
     * The defaults give the loading state seen before the first emission: skeleton on, no items,
     * no empty view.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val showEmptyView: Boolean = false
    )

    sealed interface UiEvents {
        data class UiReady(val page: Int?) : UiEvents
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Call the comparator and filter by page and list size
     */
    private fun getPerksForView() {
        perksJob?.cancel()
        perksJob = viewModelScope.launch {
            plansComparatorPresenter.getPlanComparatorPerksFromRevenueCat().collect {
                val limitToFirst = page ?: 0
                // Example: with page 2, three lists select index 2. If there are only two lists,
                // the emission is ignored and the skeleton stays shown.
                if (it.size > limitToFirst)
                    _state.value = _state.value.copy(
                        showSkeleton = false,
                        data = it.elementAt(limitToFirst),
                        showEmptyView = it.elementAt(limitToFirst).isEmpty()
                    )
            }
        }
    }

    private fun onUiReady(page: Int?) {
        this.page = page
        getPerksForView()
    }

    fun notifyUiEvents(events: UiEvents) {
        when (events) {
            is UiEvents.UiReady -> onUiReady(events.page)
        }
    }
}
