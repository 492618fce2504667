package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Rebuilds the cost request on every change to UI state or effects, skips repeated requests and
 * cancels stale handling.
 */
suspend fun EditorViewModel.observeCostRequests() {
    uiState
        .combine(effectsFlow, ::buildCostRequest)
        .distinctUntilChanged()
        .collectLatest { handleCostRequest(it) }
}
