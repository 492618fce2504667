/*
 * After a delay, this checks whether the session's backend run has reached a terminal status while
 * the UI is still sending or waiting. If so, it ends streaming in state and sends the next pending
 * message.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ResultWrapper
import unnamed.RunSnapshot
import unnamed.RunStatus
import unnamed.finishStreaming
import unnamed.hasPendingResponse

internal class ScheduleTerminalCheckCoroutine(
    private val delayMs: Long,
    private val agent: AgentViewModel,
    private val sessionId: String,
) {
    suspend operator fun invoke() {
        delay(delayMs)
        // Stops if the user switched sessions or nothing is in flight.
        if (agent.state.sessionId != sessionId) return
        if (!agent.state.isSending && !agent.state.isWaiting) return

        val snapshotResult = withContext(agent.ioDispatcher) { SnapshotFetchCoroutine(agent, sessionId).invoke() }
        val snapshot = (snapshotResult as ResultWrapper).getOrNull() as RunSnapshot? ?: return
        val status = snapshot.status

        // The same checks run again because state may have changed while the snapshot fetch was
        // suspended.
        if (agent.state.sessionId != sessionId) return
        if (!agent.state.isSending && !agent.state.isWaiting) return
        val expected = agent.state.runId
        val snapshotRunId = snapshot.runId
        // This skips only when both ids are known and differ: expected "r1" against snapshot "r2"
        // returns, while expected null proceeds.
        if (expected != null && snapshotRunId != null && snapshotRunId != expected) return

        if (status !in AgentViewModel.Companion.terminalStatuses) return
        if (!agent.state.messages.hasPendingResponse()) return
        // The snapshot's run id is preferred, falling back to the one in state. The failure flag
        // is true only for RunStatus.FAILED.
        val effectiveRunId = snapshotRunId ?: expected
        agent.updateState(agent.state.finishStreaming(effectiveRunId, status == RunStatus.FAILED))
        agent.sendNextPending()
    }
}
