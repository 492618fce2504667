/*
 * Runs the session's message stream on syncDispatcher and feeds each AgentState to a collector
 * tagged with this epoch.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

// === Streaming collector ===

internal suspend fun AgentViewModel.startStreamCoroutine(epoch: Long, sessionId: String) {
    // onCompletion sits above catch, so streamErrorCoroutine(epoch) runs whether the stream
    // finishes or throws.
    messageStore.streamMessages(state, sessionId, state.model)
        .flowOn(syncDispatcher)
        .onCompletion { streamErrorCoroutine(epoch) }
        .catch { StreamErrorHandler().invoke(this, it) }
        .collect(StreamStateCollector(epoch = epoch, viewModel = this))
}
