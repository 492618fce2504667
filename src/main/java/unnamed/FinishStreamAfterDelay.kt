package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.delay

/**
 * Waits 1.5 seconds, then reconnects only if the reconnect generation is unchanged since the call.
 */
suspend fun finishStreamAfterDelay(epoch: Long, viewModel: AgentViewModel) {
    delay(1500L)
    if (epoch == viewModel.reconnectGeneration) {
        viewModel.reconnect()
    }
}
