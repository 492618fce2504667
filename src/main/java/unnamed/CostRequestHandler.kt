/*
 * Applies a cost request to the UI state. Null and the two marker requests resolve at once without
 * loading. Only Simulated and limit-key requests show a loading state, wait briefly, then load an
 * estimate. A cancellation during the wait, as collectLatest causes, drops superseded requests.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun EditorViewModel.handleCostRequest(request: UsageLimit?) {
    if (request == null) {
        uiState.update {
            it.copy(estimatedCost = null, estimatedCostKey = null, isCostLoading = false)
        }
        return
    }
    if (request == UsageLimit.NotEstimated) {
        uiState.update {
            it.copy(estimatedCost = ProgressState.Idle, estimatedCostKey = null, isCostLoading = false)
        }
        return
    }
    if (request == UsageLimit.Unlimited) {
        uiState.update {
            it.copy(estimatedCost = ProgressState.Complete, estimatedCostKey = null, isCostLoading = false)
        }
        return
    }

    uiState.update {
        it.copy(estimatedCost = ProgressState.Idle, estimatedCostKey = null, isCostLoading = true)
    }
    // Acts as a debounce, because a newer request cancels this call before any load starts.
    delay(300)

    when (val result = assetLoader2.load(request)) {
        is Result2.Success -> {
            val estimate = result.value
            uiState.update { state ->
                val hideWithUnlimited = state.selectedTool?.let {
                    it !in setOf(
                        EditorTool.CROP,
                        EditorTool.CAMERA_CONTROLS,
                        EditorTool.RELIGHT,
                    )
                } == true
                state.copy(
                    estimatedCost = when {
                        estimate == null -> ProgressState.Idle
                        estimate.isLimited && hideWithUnlimited -> ProgressState.Complete
                        // A zero or negative amount shows as idle, and 5 shows as Running(5).
                        estimate.amount > 0 -> ProgressState.Running(estimate.amount)
                        else -> ProgressState.Idle
                    },
                    estimatedCostKey = estimate?.note,
                    isCostLoading = false,
                )
            }
        }

        is Result2.Failure -> {
            // A failed load shows idle with no key, so no error reaches the UI state.
            uiState.update {
                it.copy(estimatedCost = ProgressState.Idle, estimatedCostKey = null, isCostLoading = false)
            }
        }
    }
}
