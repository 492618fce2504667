/*
 * Loads subscription plans for one page and exposes them to the UI as a single UiState flow.
 * Loading starts only when the UI sends a UiReady event through notifyUiEvents: the page number is
 * stored first, then the presenter's first emission is read and that page's items go into the
 * state. If a plan on that page is already flagged as selected, the two initial-plan callbacks
 * fire, so they must be set before the load finishes. Later plan taps go through onPlanSelected,
 * which has the presenter rebuild the item list.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.GenerationError
import unnamed.Result2

class SubscriptionsFragmentViewModel(
    private val subscriptionsPresenter: SubscriptionsPresenter
) : BaseViewModel() {

    /**
     * Starts in the loading form: skeleton shown, no data and the empty view hidden.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val purchaseSuccess: Boolean? = null,
        val showEmptyView: Boolean = false,
        val error: GenerationError? = null
    )

    private var onInitialPlanSelected: ((String) -> Unit)? = null
    private var onInitialPlanObjectSelected: ((SubPlanView) -> Unit)? = null

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    private fun getSubscriptionsForView() {
        viewModelScope.launch {
            try {
                // first() reads only one emission and ignores any later ones; if the flow ends
                // without emitting, it throws, and the catch below handles that.
                val result = subscriptionsPresenter.getSubscriptionsForView().first()
                when (result) {
                    is Result2.Success -> {
                        // Each element of the result set holds the items of one page
                        val pages = result.data
                        // A null page counts as page 0. With 3 pages and page = 3, 3 > 3 is false,
                        // so the state is left unchanged and the skeleton stays visible.
                        if (pages.size > (page ?: 0)) {
                            val currentPageData = pages.elementAt(page ?: 0)
                            _state.value = _state.value.copy(
                                showSkeleton = false,
                                data = currentPageData,
                                showEmptyView = currentPageData.isEmpty()
                            )

                            // Only the first SubPlanView with isSelected set is reported; if none
                            // is flagged, neither callback runs.
                            val initialSelectedPlan = currentPageData.filterIsInstance<SubPlanView>()
                                .firstOrNull { it.isSelected }
                            initialSelectedPlan?.let {
                                // The callbacks are read when loading completes, not when it
                                // starts, so one registered while the request is in flight still
                                // fires.
                                getOnInitialPlanSelected()?.invoke(it.displayName)
                                getOnInitialPlanObjectSelected()?.invoke(it)
                            }
                        }
                    }
                    is Result2.Failure -> {
                        _state.value = _state.value.copy(
                            showSkeleton = false,
                            showEmptyView = true
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                println("Error loading subscriptions for view: " + e.message)
                // Any exception, including an empty flow from first(), ends in the same state as a
                // Failure result.
                _state.value = _state.value.copy(
                    showSkeleton = false,
                    showEmptyView = true
                )
            }
        }
    }

    private var page: Int? = null

    sealed interface UiEvents {
        data class UiReady(val page: Int?) : UiEvents
    }

    fun notifyUiEvents(events: UiEvents) {
        when (events) {
            is UiEvents.UiReady -> onUiReady(events.page)
        }
    }

    private fun onUiReady(page: Int?) {
        // The page has to be stored before the load starts, because the coroutine reads this field
        // when the result arrives.
        this.page = page
        getSubscriptionsForView()
    }

    fun onPlanSelected(packageId: String) {
        // If the plans have not loaded yet, the presenter receives an empty list.
        val currentData = _state.value.data ?: emptyList()
        val updatedData = subscriptionsPresenter.updateSelectedPlan(currentData, packageId)
        _state.value = _state.value.copy(data = updatedData)
    }

    fun setOnInitialPlanSelected(callback: ((String) -> Unit)?) {
        onInitialPlanSelected = callback
    }

    fun getOnInitialPlanSelected(): ((String) -> Unit)? {
        return onInitialPlanSelected
    }

    fun setOnInitialPlanObjectSelected(callback: ((SubPlanView) -> Unit)?) {
        onInitialPlanObjectSelected = callback
    }

    fun getOnInitialPlanObjectSelected(): ((SubPlanView) -> Unit)? {
        return onInitialPlanObjectSelected
    }

    fun restoreErrorState() {
        // Only the error is cleared; the data and flags keep their current values.
        _state.value = _state.value.copy(error = null)
    }
}
