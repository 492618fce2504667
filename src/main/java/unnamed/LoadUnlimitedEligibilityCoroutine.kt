/*
 * Fetches the user's first name and eligibility flags off the main path, then publishes UI state
 * twice: after the name, and after eligibility and capabilities.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

private suspend fun AgentViewModel.loadUnlimitedEligibility() {
    // Name " Ana Maria " becomes "Ana". A blank name splits to an empty first part and yields
    // null.
    userName = withContext(dispatcher) {
        profileRepository.service.fetchUserInfo()
            ?.name
            ?.trim()
            ?.split(" ")
            ?.firstOrNull()
            ?.takeIf { it.isNotEmpty() }
    }
    // Emitting here shows the name before the slower eligibility checks finish.
    _uiState.value = buildUiState(currentState)

    unlimitedEligible = withContext(dispatcher) {
        unlimitedEligibilityUseCase()
    }
    pendingEligible = withContext(dispatcher) {
        pendingEligibilityUseCase()
    }

    refreshCapabilities()

    _uiState.value = buildUiState(currentState)
}
