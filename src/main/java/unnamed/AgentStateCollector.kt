/*
 * Observes the resource id stream from the view model, ignores any errors, and hands each emitted
 * value to AgentTitleCollector.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.flow.catch

private class AgentStateCollector(private val viewModel: AgentViewModel) {
    suspend fun invokeSuspend() {
        viewModel.resourceIdProvider.observe()
            .catch(AgentStateCollectorErrorHandler())
            .collect(AgentTitleCollector(viewModel))
    }
}
