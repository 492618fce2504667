/*
 * Reloads feature flags, then rebuilds the UI state from the current state and publishes it.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel

internal suspend fun AgentViewModel.refreshUnlimitedEligibility() {
    refreshFeatureFlags()
    var uiState = buildUiState(state)
    this.uiState.value = uiState
}
