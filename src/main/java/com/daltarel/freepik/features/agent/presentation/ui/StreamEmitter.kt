/*
 * Handles each SessionState that the session stream delivers. It drops updates from a superseded
 * epoch, reports a newly seen reply, and stores the state. It then starts a resync, tracks tool
 * failures while the run is active, or finishes the run. It reads and writes shared view model
 * fields such as streamEpoch, resyncAttempts, sendStartedAt and toolErrorBaseline.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import unnamed.FlowCollector
import unnamed.Continuation2
import unnamed.Unit2
import unnamed.SessionState
import com.daltarel.freepik.features.agent.presentation.ui.AgentIntent
import unnamed.ChatMode
import unnamed.ErrorCode
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopes
import unnamed.StreamPersistLambda

/**
 * Applies each [SessionState] of a stream to the [AgentViewModel] while the
 * stream's epoch is still the current one.
 */
class StreamEmitter(
  val epoch: Long,
  val viewModel: AgentViewModel,
) : FlowCollector<SessionState> {

  override fun emit(value: SessionState, completion: Continuation2<*>): Any? {
    val newState = value
    val tracker = viewModel.tracker
    // This check comes before any read or write, so an emitter of an older stream leaves the view
    // model untouched.
    if (epoch != viewModel.streamEpoch) return Unit2.INSTANCE
    val needsResync = newState.needsResync

    val messages = newState.messages

    // A state without the resync flag resets the counter, so the cap below counts only consecutive
    // resyncs.
    if (!needsResync) {
      viewModel.resyncAttempts = 0
      viewModel.resyncInProgress = false
    }

    val previous = viewModel.sessionState

    // Report a reply once, when its event first appears.
    val replyEvent = newState.replyEvent
    if (replyEvent != null && replyEvent != previous.replyEvent) {
      // These are the turns after the last user message. With no user message, indexOfLast gives
      // -1 and drop(0) keeps every message.
      val toolTurns = messages.drop(messages.indexOfLast { it.role == AgentMessageRole.USER } + 1)
      val hasText = toolTurns.any { it.role == AgentMessageRole.ASSISTANT && it.content.isNotBlank() }
      val toolNames = toolTurns
        .filter { it.role == AgentMessageRole.TOOL }
        .mapNotNull { it.toolName }
      val sessionId = newState.sessionId
      val latencyMs = viewModel.sendStartedAt?.let { System.currentTimeMillis() - it.toLong() }
      // Example: tools ["search"] with no assistant text gives true. Any confirmation tool name or
      // any non-blank assistant text gives false.
      val toolOnly = !hasText && toolNames.none(AgentViewModel.CONFIRMATION_TOOL_NAMES::contains)
      tracker.trackReply(
        sessionId,
        AgentIntent(replyEvent.eventId, replyEvent.streamed, replyEvent.messageId, latencyMs, hasText, toolNames, toolOnly),
      )
      viewModel.sendStartedAt = null
    }

    // A state that needs a resync is applied without its reply event.
    val stateToSet = if (needsResync) newState.copy(replyEvent = null) else newState
    viewModel.updateSessionState(stateToSet)
    // The mode is LIVE only while a send still waits for its reply. sendStartedAt was cleared
    // above once that reply was reported.
    viewModel.applyChatMode(viewModel.sessionState, if (viewModel.sendStartedAt != null) ChatMode.LIVE else ChatMode.REPLAY)

    if (needsResync) {
      val sessionId = viewModel.sessionState.sessionId
      if (sessionId != null) {
        tracker.trackResync(sessionId)
        val attempts = viewModel.resyncAttempts
        // Attempts 0 through 4 each start a new resync, so the sixth consecutive resync state
        // fails the stream.
        if (attempts >= 5) {
          tracker.trackFailure(sessionId, ErrorCode.SNAPSHOT_FAILED)
          viewModel.failStream()
        } else {
          viewModel.resyncAttempts = attempts + 1
          // A new epoch makes the updates of the running stream stale.
          viewModel.streamEpoch += 1L
          viewModel.resyncJob?.cancel(null)
          viewModel.resyncJob = CoroutineLauncher.launch(
            CoroutineScopes.viewModelScope(viewModel), null, null, StreamPersistLambda(viewModel, sessionId, null), 3,
          )
        }
      }
    } else if (newState.isRunning || newState.isStarting) {
      // Failed tool calls after the last user message; more than before schedules a terminal check.
      val lastUserIndex = messages.indexOfLast { it.role == AgentMessageRole.USER }
      // Example: with a baseline of 1 and 2 errors now, a terminal check is scheduled in 10
      // seconds and the baseline becomes 2. Fewer errors than before only lowers the baseline.
      val toolErrors = messages.drop(lastUserIndex + 1)
        .count { it.role == AgentMessageRole.TOOL && it.status == AgentMessageStatus.ERROR }
      if (toolErrors > viewModel.toolErrorBaseline) viewModel.scheduleTerminalCheck(10000L)
      viewModel.toolErrorBaseline = toolErrors
      viewModel.persistProgress()
    } else {
      viewModel.onRunFinished()
    }
    return Unit2.INSTANCE
  }
}
