/*
 * Applies streamed AgentState values to the view model while this collector's epoch is current.
 * Streaming errors trigger up to five resyncs under new generations; settled states send the next
 * pending message or, if still busy, track tool errors and arm the liveness watchdog.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class StreamStateCollector(
    private val epoch: Long,
    private val viewModel: AgentViewModel
) : FlowCollector<AgentState> {
    override suspend fun emit(value: AgentState) {
        // Stale collectors stop here once reconnectGeneration moves past their epoch.
        if (epoch != viewModel.reconnectGeneration) return
        val isStreaming = value.isStreaming
        val newMessages = value.messages
        // historyPage counts reconnect attempts, and a settled state resets it.
        if (!isStreaming) viewModel.historyPage = 0
        val cleaned = if (isStreaming) {
            value.copy(isStreaming = false)
        } else {
            value
        }
        viewModel.updateState(cleaned)

        if (isStreaming) {
            // This is read back after updateState, so the error is the stored one.
            val error = viewModel.state.error
            if (error != null) {
                // Reconnect up to five times before reporting the connection as lost.
                if (viewModel.historyPage < 5) {
                    viewModel.historyPage += 1
                    // Bumping the generation makes this collector ignore later emissions, and the
                    // old refresh job is cancelled before agentResync replaces it.
                    viewModel.reconnectGeneration += 1
                    viewModel.refreshJob?.cancel()
                    viewModel.refreshJob = viewModel.viewModelScope.launch {
                        agentResync(viewModel, error)
                    }
                } else {
                    viewModel.updateState(
                        viewModel.state.copy(
                            isWaitingForResponse = false,
                            isToolRunning = false,
                            errorMessage = "Connection lost"
                        )
                    )
                }
            }
        } else {
            val isStuck = value.isWaitingForResponse || value.isToolRunning
            if (!isStuck) {
                viewModel.sendNextPending()
            } else {
                val lastUserIdx = newMessages.indexOfLast { it.role == AgentMessageRole.USER }
                // This counts TOOL errors after the last USER message; with no user message,
                // indexOfLast is -1, so every message counts.
                val currentError = newMessages.drop(lastUserIdx + 1)
                    .count { it.role == AgentMessageRole.TOOL && it.status == AgentMessageStatus.ERROR }
                if (currentError > viewModel.attempts) {
                    viewModel.startPolling(delayMs = 10_000)
                }
                // With attempts 1 and now 2 errors, polling starts and attempts becomes 2.
                viewModel.attempts = currentError
                viewModel.armLivenessWatchdog()
            }
        }
    }
}
