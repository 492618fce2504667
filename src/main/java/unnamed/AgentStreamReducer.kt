/*
 * Pure state transitions for a streaming agent run: each function takes a StreamSessionState and
 * returns a changed copy, or the same instance when nothing applies. Text deltas grow assistant
 * "segment" messages whose ids are built from the run id and segment index. The other functions
 * settle the statuses of assistant and tool messages when a stream ends, fails or is cancelled.
 * finishStreaming, applyStreamError and trackRunId add run ids to seenRunIds, and applyStreamError
 * then ignores later events for those runs. The shared fields are messages, activeRunId, nextSeq,
 * segmentIndex, needsNewSegment and seenRunIds.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseEnvelope

/**
 * State transitions applied to a [StreamSessionState] while an agent run streams.
 */
object AgentStreamReducer {

    /**
     * Apply an SSE delta update producing a new state.
     */
    fun applyStreamingDelta(
        state: StreamSessionState,
        event: AgentSseEnvelope,
        text: String,
        isThinking: Boolean,
    ): StreamSessionState {
        // The event's run id wins; an event without one is attributed to the run already active.
        val runId = event.runId ?: state.activeRunId
        val sequence = event.sequence
        val timestamp = event.timestamp

        // If a new segment is needed, advance nextSeq
        var segmentIndex = state.segmentIndex
        var nextSeq = state.nextSeq
        var needsNewSegment = state.needsNewSegment
        // The flag is used once: nextSeq and segmentIndex go up by one and the flag is cleared.
        if (needsNewSegment) {
            nextSeq++
            segmentIndex++
            needsNewSegment = false
        }

        // Find or create the current assistant segment message (deterministic ID)
        var messages = state.messages
        // The id can be rebuilt from the inputs, so later deltas find the same message. For
        // example, run "r1" in segment 2 gives "streaming-r1#seg2", and a null run id gives
        // "streaming-_#seg2".
        val assistantMessageId = "streaming-${runId ?: "_"}#seg$segmentIndex"
        val existingIndex = messages.indexOfFirst { it.id == assistantMessageId }

        if (existingIndex >= 0) {
            val existing = messages[existingIndex]
            // A positive sequence replaces the text, otherwise it is appended
            val isDelta = sequence <= 0
            // Only the field picked by isThinking changes. For example, with existing content
            // "Hel" and text "lo", sequence 0 yields "Hello" while sequence 5 yields "lo".
            val updatedContent = when {
                isThinking -> {
                    val current = existing.thinkingContent.orEmpty()
                    if (isDelta) current + text else text
                }
                else -> {
                    val current = existing.content.orEmpty()
                    if (isDelta) current + text else text
                }
            }
            // Builds a new list rather than mutating the one held by the old state; the copy keeps
            // the other text field.
            messages = messages.toMutableList().also { list ->
                val idx = list.indexOfFirst { it.id == assistantMessageId }
                if (idx >= 0) {
                    list[idx] = if (isThinking) {
                        existing.copy(thinkingContent = updatedContent)
                    } else {
                        existing.copy(content = updatedContent)
                    }
                }
            }
        } else {
            // Append a placeholder that updates on subsequent events
            val placeholder = AgentMessage(
                id = assistantMessageId,
                role = AgentMessageRole.ASSISTANT,
                content = if (isThinking) "" else text,
                thinkingContent = if (isThinking) text else null,
                timestamp = timestamp,
                status = AgentMessageStatus.STREAMING,
                sequence = nextSeq,
            )
            // A new segment's first message takes its sequence from nextSeq, which was bumped
            // above when a segment break was pending.
            messages = messages + placeholder
        }

        // Every delta marks the session streaming and clears any earlier error and completion
        // flag.
        return state.copy(
            activeRunId = runId,
            messages = messages,
            isStreaming = true,
            streamCompleted = false,
            errorMessage = null,
            nextSeq = nextSeq,
            needsNewSegment = needsNewSegment,
            segmentIndex = segmentIndex,
        )
    }

    /**
     * Update the status of all streaming assistant messages.
     */
    fun updateAssistantStatus(
        state: StreamSessionState,
        status: AgentMessageStatus,
    ): StreamSessionState {
        val messages = state.messages
        // When no assistant message is streaming, the same state instance is returned unchanged.
        if (messages.none { it.role == AgentMessageRole.ASSISTANT && it.status == AgentMessageStatus.STREAMING }) {
            return state
        }
        val updated = state.messages.map { msg ->
            when {
                // Only assistant messages still STREAMING change; messages already DONE or ERROR
                // keep their status.
                msg.role == AgentMessageRole.ASSISTANT && msg.status == AgentMessageStatus.STREAMING ->
                    msg.copy(status = status)
                else -> msg
            }
        }
        return state.copy(messages = updated)
    }

    /**
     * Check if there's a pending assistant response after the last user message.
     */
    fun hasPendingResponse(messages: List<AgentMessage>): Boolean {
        // indexOfLast gives -1 when there is no user message, so drop(0) checks the whole list.
        val lastUserIdx = messages.indexOfLast { it.role == AgentMessageRole.USER }
        val after = messages.drop(lastUserIdx + 1)
        // An assistant message with only thinking text does not count; it needs non-blank content.
        // A tool message in ERROR also counts, as does a pending question.
        return after.any {
            it.role == AgentMessageRole.ASSISTANT && !it.content.isNullOrBlank()
        } || after.any { it.role == AgentMessageRole.TOOL && it.status == AgentMessageStatus.ERROR }
            || AgentQuestionParser.isAwaitingUserAnswer(messages)
    }

    /**
     * Handle error / cancellation and produce updated state.
     */
    fun applyStreamError(
        state: StreamSessionState,
        event: AgentSseEnvelope,
        error: String?,
        backendError: String?,
    ): StreamSessionState {
        val runId = event.runId
        // An error for a run already finished or failed is dropped, so it cannot overwrite the
        // final state.
        if (runId != null && runId in state.seenRunIds) return state
        // An error for a run other than the active one is ignored; a null run id passes both
        // checks.
        if (runId != null && state.activeRunId != null && runId != state.activeRunId) return state

        // The two cancel codes end the run as DONE with no error message. Any other code marks it
        // ERROR, preferring backendError, then error, then a fixed fallback text.
        return when (error) {
            "cancelled", "user_cancelled" -> updateAssistantStatus(state, AgentMessageStatus.DONE)
                .copy(
                    isStreaming = false,
                    streamCompleted = false,
                    errorMessage = null,
                )
            else -> updateAssistantStatus(state, AgentMessageStatus.ERROR)
                .copy(
                    isStreaming = false,
                    streamCompleted = false,
                    errorMessage = backendError ?: error ?: "Assistant failed",
                )
        }.trackRunId(event)
    }

    /**
     * Finalize state on stream completion.
     */
    fun finishStreaming(
        state: StreamSessionState,
        runId: String?,
        isError: Boolean,
    ): StreamSessionState {
        val status = if (isError) AgentMessageStatus.ERROR else AgentMessageStatus.DONE
        // Read before statuses change; it decides whether WAITING tool messages stay waiting.
        val waitingForUserAnswer = AgentQuestionParser.isAwaitingUserAnswer(state.messages)
        val nextStatus = updateAssistantStatus(state, status)

        // Settle running tool messages with the final status
        val messages = nextStatus.messages.map { msg ->
            if (msg.role == AgentMessageRole.TOOL &&
                (msg.status == AgentMessageStatus.STREAMING ||
                    (msg.status == AgentMessageStatus.WAITING && !waitingForUserAnswer))
            ) {
                // STREAMING tool messages always take the final status; WAITING ones do only when
                // no user answer is pending.
                msg.copy(status = status)
            } else {
                msg
            }
        }

        // streamCompleted is true only on success. An error sets the fallback text, while a
        // success keeps any earlier error message.
        return nextStatus.copy(
            messages = messages,
            isStreaming = false,
            streamCompleted = !isError,
            errorMessage = if (isError) "Assistant failed" else nextStatus.errorMessage,
            seenRunIds = if (runId != null) nextStatus.seenRunIds + runId else nextStatus.seenRunIds,
        )
    }

    /**
     * Record the run id of [event], if any, as seen.
     */
    fun StreamSessionState.trackRunId(event: AgentSseEnvelope): StreamSessionState {
        // An event without a run id leaves the state untouched.
        val runId = event.runId ?: return this
        return copy(seenRunIds = seenRunIds + runId)
    }

    /**
     * Update a tool message matching [toolCallId] with [update].
     */
    fun updateToolMessage(
        state: StreamSessionState,
        toolCallId: String,
        update: (AgentMessage) -> AgentMessage,
    ): StreamSessionState {
        // Tool messages are keyed as "tool-" plus the call id, e.g. "call7" becomes "tool-call7".
        val searchId = "tool-$toolCallId"
        val toolIndex = state.messages.indexOfFirst { it.id == searchId }
        // An unknown id returns the state unchanged and does not call update.
        if (toolIndex < 0) return state
        val updated = state.messages.toMutableList().also { list ->
            list[toolIndex] = update(list[toolIndex])
        }
        return state.copy(messages = updated)
    }
}
