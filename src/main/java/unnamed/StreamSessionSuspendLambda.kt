/*
 * Folds server-sent agent events into an immutable SessionState, one envelope per call, and
 * returns either the same state or a changed copy. applyEnvelope first drops duplicate and stale
 * envelopes using event-id sets and the processed sequence. It then records the id and the highest
 * sequence, maps the envelope to an AgentEvent and applies an update specific to that event to the
 * messages and flags. Callers must keep the returned state and pass it to the next call, because
 * the dedup sets and lastSequence build up across calls.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentEventMapper
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseEnvelope

/**
 * A gap report skips the stale-sequence check and never becomes lastEventId, so it is applied even
 * when its sequence is old.
 */
private const val STREAM_GAP_DETECTED = "stream_gap_detected"

/**
 * Folds one SSE envelope into the session state.
 *
 * Events already seen (by event id) or older than the processed sequence are
 * dropped, unless they report a stream gap; everything else is mapped through
 * [AgentEventMapper] and applied to the state.
 */
fun applyEnvelope(
    state: SessionState,
    envelope: AgentSseEnvelope,
): SessionState {
    val lastSequence = state.lastSequence
    val sequencedIds = state.sequencedEventIds
    val unsequencedIds = state.unsequencedEventIds
    val eventId =
        envelope.eventId
    // A sequence above zero marks an ordered event; zero or negative sequences are deduplicated
    // only through the unsequenced id set. The same id can therefore pass once in each set.
    val requiresOrder = envelope.sequence > 0L
    // An envelope with a null id is never treated as a duplicate.
    if (eventId != null && eventId in (if (requiresOrder) sequencedIds else unsequencedIds))
        return state
    // With processedSequence 10, an ordered event with sequence 10 is dropped, while a
    // STREAM_GAP_DETECTED event with sequence 10 goes on. processedSequence itself is not changed
    // in this function.
    if (requiresOrder &&
        envelope.sequence <= state.processedSequence &&
        envelope.type != STREAM_GAP_DETECTED
    ) return state
    // lastEventId moves forward only for ordered, non-gap events that are not behind lastSequence.
    // With lastSequence 7, an event with sequence 5 adds its id to the set but keeps the old
    // lastEventId. snapshotRequested is reset for every accepted envelope.
    val deduped = state.copy(
        lastEventId = if (requiresOrder && eventId != null &&
            envelope.type != STREAM_GAP_DETECTED &&
            envelope.sequence >= lastSequence
        ) eventId else state.lastEventId,
        lastSequence = maxOf(lastSequence, envelope.sequence),
        sequencedEventIds = if (eventId != null && requiresOrder) sequencedIds + eventId else sequencedIds,
        unsequencedEventIds = if (eventId != null && !requiresOrder) unsequencedIds + eventId else unsequencedIds,
        snapshotRequested = false,
    )
    val runId = deduped.runId
    val event = AgentEventMapper.map(envelope)
    val next: SessionState = when (event) {
        AgentEvent.SessionStarted ->
            deduped.copy(
                sessionId = envelope.sessionId ?: deduped.sessionId,
                runId = envelope.runId ?: runId,
            )
        is AgentEvent.Heartbeat -> deduped
        is AgentEvent.TextDelta -> deduped.applyStreamDelta(
            envelope = envelope,
            deltaText = event.text,
            reasoning = false,
        )
        is AgentEvent.ReasoningDelta ->
            deduped.applyStreamDelta(
                envelope = envelope,
                deltaText = event.text,
                reasoning = true,
            )
        is AgentEvent.ToolCallStarted -> {
            val started = deduped.closeStreamingMessages(AgentMessageStatus.DONE).copy(
                runId = envelope.runId ?: runId,
                isGenerating = true,
                isWaiting = false,
                notice = null,
                toolCallCount = deduped.toolCallCount + 1,
                hasToolCalls = true,
            )
            // When a tool message with this id already exists, toolCallCount is still raised, but
            // no second message is added.
            val toolMessageId = "tool-${event.toolCallId}"
            if (started.messages.any { it.id == toolMessageId }) {
                started
            } else {
                started.copy(
                    messages = started.messages + AgentMessage(
                        id = toolMessageId,
                        role = AgentMessageRole.TOOL,
                        timestamp = envelope.timestamp,
                        status = AgentMessageStatus.STREAMING,
                        toolCallId = event.toolCallId,
                        toolName = event.toolName,
                        toolDescription = event.description,
                        toolInput = event.input,
                        turnIndex = started.turnIndex,
                    ),
                )
            }
        }
        is AgentEvent.ToolCallUpdated ->
            deduped.updateToolMessage(event.toolCallId) { it.copy(
                toolInput = event.input,
            ) }
        is AgentEvent.ToolCallPaused ->
            deduped.updateToolMessage(event.toolCallId) { it.copy(
                status = AgentMessageStatus.WAITING,
            ) }.copy(
                isGenerating = false,
                isWaiting = true,
            )
        is AgentEvent.ToolCallFinished -> {
            val finished = deduped.updateToolMessage(event.toolCallId) { it.copy(
                status = AgentMessageStatus.DONE,
                timestamp = envelope.timestamp,
                payload = event.metadata,
            ) }
            // The comparison with true also covers null metadata and values that are not booleans.
            if (event.metadata?.get("requiresUserInteraction") == true) {
                finished.copy(isGenerating = false, isWaiting = false)
            } else {
                finished
            }
        }
        is AgentEvent.ToolOutput -> {
            val output = event.output
            val messages = deduped.messages
            if (output == null) {
                deduped
            } else {
                // The output goes to the latest tool message, whatever its tool call id is.
                val index = messages.indexOfLast { it.role == AgentMessageRole.TOOL }
                if (index < 0) {
                    deduped
                } else {
                    val list = ArrayList(messages)
                    list[index] = list[index].copy(toolOutput = output)
                    deduped.copy(messages = list)
                }
            }
        }
        is AgentEvent.TurnCompleted ->
            deduped.closeStreamingMessages(AgentMessageStatus.DONE).copy(
                isGenerating = false,
                isWaiting = false,
            )
        is AgentEvent.OperationStarted -> {
            val toolCallId = event.toolCallId
            val toolName = event.toolName
            var messages = deduped.messages
            var index = -1
            if (toolCallId != null) {
                index = messages.indexOfFirst { it.id == "tool-$toolCallId" }
            }
            // Without a matching tool call id, fall back to the latest tool message
            // that has no operation attached yet.
            if (index < 0) {
                index = if (toolName != null) {
                    messages.indexOfLast {
                        it.role == AgentMessageRole.TOOL && it.toolName == toolName &&
                            it.payload?.get("operationId") == null
                    }
                } else {
                    messages.indexOfLast {
                        it.role == AgentMessageRole.TOOL &&
                            (it.status == AgentMessageStatus.STREAMING || it.status == AgentMessageStatus.WAITING) &&
                            it.payload?.get("operationId") == null
                    }
                }
            }
            // When no message matches, the messages stay as they were, but the state still
            // switches to waiting below.
            if (index >= 0) {
                val list = messages.toMutableList()
                messages = list
                val message = list[index]
                list[index] = message.copy(
                    status = AgentMessageStatus.WAITING,
                    payload = (message.payload ?: emptyMap()) + ("operationId" to event.operationId),
                )
            }
            deduped.copy(
                messages = messages,
                isGenerating = false,
                isWaiting = true,
                notice = if (toolName != null && toolName in webOnlyToolNames && !deduped.isWaiting) {
                    "Web-only step"
                } else {
                    deduped.notice
                },
            )
        }
        is AgentEvent.RunFinished -> {
            val envelopeRunId = envelope.runId
            // Since && binds tighter than ||, a null run id always finishes the run. Otherwise the
            // id must not be ignored and must match the current run, or there must be no current
            // run. With runId "a", an envelope for "b" changes nothing.
            if (envelopeRunId == null ||
                envelopeRunId !in deduped.ignoredRunIds && (runId == null || envelopeRunId == runId)
            ) {
                deduped.closeRunMessages(AgentMessageStatus.DONE).copy(
                    isGenerating = false,
                    isWaiting = false,
                    notice = null,
                    lastRunOutcome = RunOutcome(envelope.runId ?: runId, false, null),
                ).applyRunCompleted(envelope)
            } else {
                deduped
            }
        }
        is AgentEvent.RunFailed -> {
            val failed = deduped.appendErrorMessage(envelope, event.message, event.details)
            // The outcome is recorded only when appendErrorMessage returned a different object
            // from the one it was given.
            if (failed !== deduped) {
                failed.copy(lastRunOutcome = RunOutcome(envelope.runId ?: runId, true, event.message))
            } else {
                failed
            }
        }
        AgentEvent.SnapshotRequested -> deduped.copy(snapshotRequested = true)
        is AgentEvent.ContextCompacted -> {
            val messages = deduped.messages
            // The id depends on the sequence, so repeated compaction events at one sequence add
            // only one notice. All unsequenced ones share "compaction-0".
            val noticeId = "compaction-${envelope.sequence}"
            if (messages.any { it.id == noticeId }) {
                deduped
            } else {
                deduped.copy(
                    messages = messages + AgentMessage(
                        id = noticeId,
                        role = AgentMessageRole.ASSISTANT,
                        status = AgentMessageStatus.DONE,
                        payload = mapOf(
                            "compactionNotice" to true,
                            "eventsCount" to event.eventsCount,
                        ),
                    ),
                )
            }
        }
        is AgentEvent.UserMessageAcknowledged -> {
            val messageId = event.messageId
            val messages = deduped.messages
            // An empty id, or an id already in the list, leaves the messages unchanged.
            if (messageId.isEmpty() || messages.any { it.id == messageId }) {
                deduped
            } else {
                // Replace the locally generated id of the pending user message.
                val index = messages.indexOfFirst {
                    // Only the first user message that still has a "user-" id takes the
                    // acknowledged id.
                    it.role == AgentMessageRole.USER && it.id.startsWith("user-")
                }
                if (index < 0) {
                    deduped
                } else {
                    val list = ArrayList(messages)
                    list[index] = list[index].copy(id = messageId)
                    deduped.copy(messages = list)
                }
            }
        }
        is AgentEvent.StreamError -> deduped.appendErrorMessage(envelope, event.message, null)
        AgentEvent.StopRequested -> deduped.copy(stopRequested = true)
        is AgentEvent.Unsupported -> deduped
    }
    // A pending stop request is cleared once a terminal event has settled the run.
    val endsTurn = event is AgentEvent.OperationStarted || event is AgentEvent.RunFinished ||
        event is AgentEvent.RunFailed || event is AgentEvent.StreamError ||
        event is AgentEvent.TurnCompleted
    // A state counts as settled only when the branch built a new object and generation has
    // stopped. A TurnCompleted clears stopRequested, while a RunFinished for another run returns
    // deduped and keeps the request pending.
    val settled = next !== deduped && !next.isGenerating
    if (endsTurn && settled && next.stopRequested) {
        return next.copy(stopRequested = false)
    }
    return next
}
