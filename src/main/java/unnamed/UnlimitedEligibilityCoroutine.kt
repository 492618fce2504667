/*
 * Refreshes an AgentViewModel's label, subscription flag and plan-change flag on syncDispatcher,
 * then its feature flags. UI state is published twice, so the label shows before the slower
 * eligibility checks finish.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.withContext

internal object UnlimitedEligibilityCoroutine {
    suspend operator fun invoke(viewModel: AgentViewModel) {
        viewModel.agentLabel = withContext(viewModel.syncDispatcher) {
            // A null at any step, or an empty result from m0, leaves agentLabel null.
            viewModel.networkMonitor.fetchUserInfo()?.name?.trim()?.let { yhb.m0(it, " ") }?.takeIf { it.isNotEmpty() }
        }
        viewModel.uiState.value = viewModel.buildUiState(viewModel.state)
        viewModel.hasSubscription = withContext(viewModel.syncDispatcher) { viewModel.billingRepository.checkUnlimitedEligibility() }
        viewModel.needsPlanChange = withContext(viewModel.syncDispatcher) { viewModel.telemetry.fetchEligibilityStatus() }
        viewModel.refreshFeatureFlags()
        viewModel.uiState.value = viewModel.buildUiState(viewModel.state)
    }
}
