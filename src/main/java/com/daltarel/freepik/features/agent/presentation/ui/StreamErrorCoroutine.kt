/*
 * Handles a stream error: it ignores stale, cancelled or idle cases. Otherwise it starts polling
 * and either relaunches the stream with the same epoch or gives up.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal class StreamErrorCoroutine(
    private val epoch: Long,
    private val agent: AgentViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        // A different reconnectGeneration means a newer stream has taken over, so this error is
        // ignored.
        if (epoch != agent.reconnectGeneration) return
        if (error is CancellationException) return
        val state = agent.state
        if (!state.isSending && !state.isWaiting) return
        agent.startPolling(0L)
        // With retries at 0 through 4, the stream is relaunched and the count goes up. At 5, state
        // is set to "Connection lost".
        if (agent.retries >= 5) {
            agent.updateState(agent.state.copy(isSending = false, isWaiting = false, error = "Connection lost"))
        } else {
            agent.retries++
            agent.viewModelScope.launch { agent.startStream(epoch) }
        }
    }
}
