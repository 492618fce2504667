/*
 * Folds one server-sent agent event envelope into a new StreamSessionState. It first drops
 * envelopes whose event id was already seen, keeping separate sets for sequenced and unsequenced
 * events. For accepted envelopes it records the id and highest sequence, then maps the envelope to
 * a SessionEvent and applies one branch per event type. Streaming text, assistant status,
 * tool-message updates, run-id tracking and error handling go through AgentStreamReducer helpers.
 * The branches here edit the message list directly for compaction notices, user-message id
 * reconciliation, tool creation, artifact links and waiting targets. State is always copied, never
 * mutated.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentEventMapper
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseEnvelope
import com.daltarel.freepik.features.agent.framework.remote.sse.SessionEvent

/**
 * Holds no fields: everything reduce needs arrives in the passed state and envelope, so one
 * instance can serve any number of sessions.
 */
internal class StreamSessionReducer {

    /**
     * Returns the input state itself for duplicates. Otherwise it returns a copy built by the
     * dedup bookkeeping step and then by the per-event branch, or by an early return inside a
     * branch.
     */
    fun reduce(state: StreamSessionState, envelope: AgentSseEnvelope): StreamSessionState {
        val onSeenUnsequencedIds = state.seenUnsequencedIds
        val onSeenSequencedIds = state.seenSequencedIds
        val eventId = envelope.eventId
        val sequence = envelope.sequence
        // A sequence above zero counts as sequenced. For example, id "e1" with sequence 5 is
        // tracked in seenSequencedIds, while the same id with sequence 0 is tracked in
        // seenUnsequencedIds, so the two never block each other.
        val isSequenced = sequence > 0L
        // Returning the untouched input keeps lastSequence and isDone exactly as they were.
        // Envelopes without an eventId are never deduplicated.
        if (eventId != null && (if (isSequenced) onSeenSequencedIds else onSeenUnsequencedIds).contains(eventId)) {
            return state
        }

        // maxOf keeps lastSequence from moving backwards: with lastSequence 7 and an incoming 4 it
        // stays 7. isDone is cleared for every accepted event, and only the gap branch sets it
        // again.
        var next = state.copy(
            lastEventId = eventId ?: state.lastEventId,
            lastSequence = maxOf(state.lastSequence, sequence),
            seenSequencedIds = if (eventId != null && isSequenced) onSeenSequencedIds + eventId else onSeenSequencedIds,
            seenUnsequencedIds = if (eventId != null && !isSequenced) onSeenUnsequencedIds + eventId else onSeenUnsequencedIds,
            isDone = false,
        )
        // The copy above leaves runId untouched, so this is the run id from before this event. The
        // ToolCall, SessionStarted and RunCompleted branches compare against it or fall back to
        // it.
        val existingRunId = next.runId
        var messages = next.messages

        when (val event = AgentEventMapper.map(envelope)) {
            // Returns early and keeps the stored session and run ids when the envelope carries
            // none.
            SessionEvent.SessionStarted -> {
                return next.copy(
                    sessionId = envelope.sessionId ?: next.sessionId,
                    runId = envelope.runId ?: existingRunId,
                )
            }

            is SessionEvent.SystemCompaction -> {
                // Append a compaction notice once per event sequence.
                val noticeId = "compaction-${envelope.sequence}"
                // The id comes from the sequence, e.g. sequence 12 gives "compaction-12". All
                // sequence-0 compactions therefore share "compaction-0", and only the first of
                // them is appended.
                if (messages.any { it.id == noticeId }) return next

                messages = messages + AgentMessage(
                    id = noticeId,
                    role = AgentMessageRole.ASSISTANT,
                    status = AgentMessageStatus.DONE,
                    payload = mapOf(
                        "compactionNotice" to true,
                        "eventsCount" to event.eventsCount,
                    ),
                )
                next = next.copy(messages = messages)
            }

            is SessionEvent.UserMessageCommitted -> {
                // Canonical reconciliation for optimistic user messages: the first
                // user message with a "user-" id takes the backend-provided eventId.
                val backendEventId = event.eventId
                // An empty backend id skips reconciliation, leaving only the dedup bookkeeping.
                if (backendEventId.isNotEmpty()) {
                    // A message already carrying this id means the commit was applied before, so
                    // no second message is renamed.
                    if (messages.any { it.id == backendEventId }) {
                        return next
                    }

                    // Takes the oldest optimistic user message. Once renamed it stops matching,
                    // unless the backend id itself starts with "user-", so repeated commits rename
                    // optimistic messages in list order.
                    val targetIndex = messages.indexOfFirst { it.role == AgentMessageRole.USER && it.id.startsWith("user-") }

                    if (targetIndex != -1) {
                        val updated = messages.toMutableList()
                        updated[targetIndex] = updated[targetIndex].copy(id = backendEventId)
                        messages = updated
                        next = next.copy(
                            messages = messages
                        )
                    }
                }
            }

            is SessionEvent.MessageStarted -> Unit

            is SessionEvent.ContentDelta -> {
                // Text and thinking deltas share one helper and differ only by the isThinking
                // flag.
                next = AgentStreamReducer.applyStreamingDelta(next, envelope, event.delta, isThinking = false)
            }

            is SessionEvent.ThinkingDelta -> {
                next = AgentStreamReducer.applyStreamingDelta(next, envelope, event.delta, isThinking = true)
            }

            is SessionEvent.ToolCall -> {
                 val toolCallId = event.toolCallId
                 val incomingRunId = envelope.runId
                 // A tool call closes the current assistant message as DONE and clears waiting and
                 // error. It also bumps messageCounter and adopts the envelope's run id when
                 // present.
                 next = AgentStreamReducer.updateAssistantStatus(
                    state = next,
                    status = AgentMessageStatus.DONE
                 ).copy(
                     runId = incomingRunId ?: existingRunId,
                     isFinished = true,
                     isWaiting = false,
                     errorCode = null,
                     messageCounter = next.messageCounter + 1,
                     hasSeenCompaction = true,
                 )
                 
                 // Re-read after updateAssistantStatus, because that helper may have replaced the
                 // message list.
                 messages = next.messages
                 // "tool-<toolCallId>" is the id that later tool events and RunWaiting look up. A
                 // repeated ToolCall with the same id adds no second message.
                 val toolMessageId = "tool-$toolCallId"
                 val alreadyExists = messages.any { it.id == toolMessageId }
                 
                 if (!alreadyExists) {
                     messages = messages + AgentMessage(
                         id = toolMessageId,
                         role = AgentMessageRole.TOOL,
                         status = AgentMessageStatus.STREAMING,
                         toolCallId = toolCallId,
                         toolName = event.toolName,
                         displayName = event.displayName,
                         args = event.arguments,
                         createdSequence = next.eventCount,
                         createdAt = envelope.timestamp,
                     )
                     next = next.copy(messages = messages)
                 }
             }

             is SessionEvent.ToolPending -> {
                 val toolCallId = event.toolCallId
                 // Pending marks the tool message DONE and puts the session into waiting rather
                 // than finished.
                 next = AgentStreamReducer.updateToolMessage(next, toolCallId) { message ->
                         message.copy(
                             status = AgentMessageStatus.DONE,
                         )
                     }.copy(isFinished = false, isWaiting = true)
             }

             is SessionEvent.ToolPartialResult -> {
                 val toolCallId = event.toolCallId
                 // Snapshots are appended, so "ab" then "cd" gives "abcd". A null snapshot appends
                 // nothing.
                 next = AgentStreamReducer.updateToolMessage(next, toolCallId) { message ->
                         message.copy(partialResult = (message.partialResult.orEmpty()) + event.snapshot.orEmpty())
                     }
             }

             is SessionEvent.ToolResult -> {
                 val toolCallId = event.toolCallId
                 
                 // Tools with a diffPreview end as ACCEPTED or REJECTED; all others end as DONE or
                 // ERROR, both chosen by event.success.
                 next = AgentStreamReducer.updateToolMessage(next, toolCallId) { message ->
                         val finalStatus = if (message.diffPreview != null) {
                             if (event.success) AgentMessageStatus.ACCEPTED else AgentMessageStatus.REJECTED
                         } else {
                             if (event.success) AgentMessageStatus.DONE else AgentMessageStatus.ERROR
                         }
                         
                         // summary falls back to the old value when the result has no string
                         // summary. errorCode and errorMessage become null when absent.
                         message.copy(
                             status = finalStatus,
                             summary = event.result?.get("summary") as? String ?: message.summary,
                             result = event.result,
                             errorCode = event.result?.get("errorCode") as? String,
                             errorMessage = event.result?.get("errorMessage") as? String
                         )
                     }
                val toolResult = event.result
                // Only a Boolean true switches to waiting; a value such as the string "true" does
                // not.
                next = if (toolResult?.get("requiresUserInteraction") == true) {
                    next.copy(isFinished = false, isWaiting = true)
                } else {
                    next
                }
            }

            is SessionEvent.ArtifactCreated -> {
                 val artifactUrl = event.url
                 // The URL goes to the newest TOOL message whatever its toolCallId. With no tool
                 // message, nothing changes.
                 if (artifactUrl != null) {
                     // Attach the artifactUrl to the last TOOL message
                     val toolMsgIndex = messages.indexOfLast { it.role == AgentMessageRole.TOOL }
                     if (toolMsgIndex >= 0) {
                         val updated = messages.toMutableList()
                         updated[toolMsgIndex] = updated[toolMsgIndex].copy(
                             artifactUrl = artifactUrl
                         )
                         next = next.copy(messages = updated)
                     }
                 }
             }

            is SessionEvent.MessageCompleted -> {
                 next = AgentStreamReducer.updateAssistantStatus(
                     state = next,
                     status = AgentMessageStatus.DONE,
                 ).copy(isFinished = false, isWaiting = false)
            }

            is SessionEvent.RunWaiting -> {
                // When waiting for user interaction, mark the targeted tool message as WAITING.
                // We try to find the tool message by toolCallId first (most specific). If not
                // found, match by toolName, or fall back to the last TOOL message when no
                // toolName is given.
                val targetToolCallId = event.toolCallId
                val targetToolName = event.toolName
                var targetIndex = -1

                // Example: toolCallId "x" finds "tool-x" if present. Otherwise a given toolName
                // picks the newest matching tool without an operationId. Only a null toolName
                // falls back to the newest TOOL message.
                if (targetToolCallId != null) {
                    // Prefer exact match by generated tool message id
                    targetIndex = messages.indexOfFirst { it.id == "tool-$targetToolCallId" }
                }

                if (targetIndex == -1 && targetToolName != null) {
                    // Try to find the last tool message with the same toolName that has no operationId yet
                    for (i in messages.indices.reversed()) {
                        val m = messages[i]
                        // Skipping messages that already hold an operationId makes a second wait
                        // for the same tool name target an earlier tool call.
                        if (m.role == AgentMessageRole.TOOL && m.toolName == targetToolName && (m.payload?.get("operationId") == null)) {
                            targetIndex = i
                            break
                        }
                    }
                }

                if (targetIndex == -1 && targetToolName == null) {
                    targetIndex = messages.indexOfLast { it.role == AgentMessageRole.TOOL }
                }
                
                // Update the target's status to WAITING; also persist operationId into payload
                if (targetIndex >= 0) {
                    val updated = messages.toMutableList()
                    val old = updated[targetIndex]
                    updated[targetIndex] = old.copy(
                        status = AgentMessageStatus.WAITING,
                        payload = (old.payload ?: emptyMap()) + ("operationId" to event.operationId)
                    )
                    messages = updated
                }
                // Waiting is set even when no target message was found.
                next = next.copy(isFinished = false, isWaiting = true, messages = messages)

            }

            is SessionEvent.RunCompleted -> {
                val incomingRunId = envelope.runId
                // A null incoming run id is never stale. With existingRunId "r2", a completion for
                // "r1" is ignored, as is any run listed in pendingRunIds.
                val isStaleCompletion =
                    incomingRunId != null &&
                        (
                            next.pendingRunIds.contains(incomingRunId) ||
                                (existingRunId != null && incomingRunId != existingRunId)
                            )
                if (isStaleCompletion) {
                    return next
                }
                // Run completion closes the assistant message and clears the finished, waiting and
                // error flags.
                next = AgentStreamReducer.updateAssistantStatus(
                    state = next,
                    status = AgentMessageStatus.DONE,
                ).copy(isFinished = false, isWaiting = false, errorCode = null)
                // Run-id bookkeeping runs after the status update, so it sees the completed
                // message state.
                next = AgentStreamReducer.trackRunId(next, envelope)
            }

            is SessionEvent.RunFailed -> {
                // Run failures and generic error events take the same error path.
                next = AgentStreamReducer.applyStreamError(
                    state = next,
                    envelope = envelope,
                    errorCode = event.errorCode,
                    errorMessage = event.message,
                )
            }

            // The only branch that leaves isDone true.
            SessionEvent.StreamGapDetected -> {
                // Mark the stream as done after a gap in the events.
                next = next.copy(isDone = true)
            }
            

            is SessionEvent.ErrorEvent -> {
                next = AgentStreamReducer.applyStreamError(
                    state = next,
                    envelope = envelope,
                    errorCode = event.errorCode,
                    errorMessage = event.message,
                )
            }

            is SessionEvent.Unknown -> Unit
        }

        // Branches without an early return end here, including MessageStarted and Unknown, which
        // keep only the dedup bookkeeping.
        return next
    }
}
