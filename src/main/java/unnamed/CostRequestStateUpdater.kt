/*
 * Writes a CostRequestState into the view model's uiState fields actionCost, actionCostMsg and
 * isCheckingAuth. Null, Empty and Loading map straight to fixed values. Any other state first
 * marks the check as in progress, waits 300 ms, and asks brushEngine.fetch for a decision. It then
 * writes a button state derived from that decision.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CostRequestStateUpdater(private val viewModel: ImageEditorFragmentViewModel) {

    suspend fun update(viewState: CostRequestState?) {
        when (viewState) {
            null -> {
                // Null clears actionCost to null. This differs from Empty, which sets
                // ButtonState.None.
                viewModel.uiState.update {
                    it.copy(actionCost = null, actionCostMsg = null, isCheckingAuth = false)
                }
            }

            CostRequestState.CostRequestEmpty -> {
                viewModel.uiState.update {
                    it.copy(actionCost = ButtonState.None, actionCostMsg = null, isCheckingAuth = false)
                }
            }

            CostRequestState.CostRequestLoading -> {
                viewModel.uiState.update {
                    it.copy(actionCost = ButtonState.Disabled, actionCostMsg = null, isCheckingAuth = false)
                }
            }

            else -> {
                // Pending and Ready both reach this branch. The button is reset and isCheckingAuth
                // raised before the delay and the fetch.
                viewModel.uiState.update {
                    it.copy(actionCost = ButtonState.None, actionCostMsg = null, isCheckingAuth = true)
                }

                // Short pause so that rapid state changes cancel the pending request first
                delay(300)

                val decision = viewModel.brushEngine.fetch(viewState)
                if (decision is Outcome.Success) {
                    val response = decision.value
                    // The tool is read from uiState at the moment of writing, which may differ
                    // from the tool that produced the request.
                    viewModel.uiState.update { state ->
                        // Tools for which a restricted response disables the action button
                        val supported = when (state.selectedTool) {
                            null,
                            ImageEditorTool.Expand,
                            ImageEditorTool.CameraDetection,
                            ImageEditorTool.Relight -> false

                            else -> true
                        }
                        // The order matters. A restricted response on a supported tool gives
                        // Disabled even when count is above 0, while the same response on Expand
                        // with count 5 gives Count(5).
                        val actionCost = when {
                            response == null -> ButtonState.None
                            response.restricted && supported -> ButtonState.Disabled
                            response.count > 0 -> ButtonState.Count(response.count)
                            else -> ButtonState.None
                        }
                        state.copy(
                            actionCost = actionCost,
                            actionCostMsg = response?.message,
                            isCheckingAuth = false,
                        )
                    }
                } else {
                    // Any non-success outcome resets the button and ends the check, without a
                    // message.
                    viewModel.uiState.update {
                        it.copy(actionCost = ButtonState.None, actionCostMsg = null, isCheckingAuth = false)
                    }
                }
            }
        }
    }
}
