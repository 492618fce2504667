/*
 * Turns agent stream events into a new immutable AgentChatState. Text deltas are merged into one
 * assistant message per run and segment. When a run finishes or fails, the status of streaming
 * assistant and tool messages is settled. Every function returns a copied state, so callers must
 * keep the returned value. onRunFinished and applyRunError record the run in finishedRunIds, which
 * makes a later finish event for that run a no-op.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseEnvelope

fun AgentChatState.applyStreamDelta(
    event: AgentSseEnvelope,
    delta: String,
    isThinking: Boolean,
): AgentChatState {
    // Falls back to the current run id when the event carries none; if both are null, the stream
    // id uses "_" in place of the run id.
    val runId = event.runId ?: this.currentRunId
    // Only the first delta after the flag is set bumps messageSegment, because the flag is cleared
    // in the same copy.
    val baseState = if (this.needsNewSegment) {
        this.copy(messageSegment = this.messageSegment + 1, needsNewSegment = false)
    } else {
        this
    }

    val currentMessages = baseState.messages
    // Example: run "r1" with streamSegment 2 gives "streaming-r1#seg2", so every delta for that
    // run and segment lands on the same message.
    val streamId = "streaming-${runId ?: "_"}#seg${baseState.streamSegment}"
    val existingIndex = currentMessages.indexOfFirst { it.id == streamId }

    val updatedMessages: List<AgentMessage> = if (existingIndex >= 0) {
        val existing = currentMessages[existingIndex]
        // A positive sequence carries the full text instead of an increment
        val isReplace = event.sequence > 0L
        // Thinking text and visible text are accumulated in separate fields; a null field counts
        // as empty.
        val previous = (if (isThinking) existing.thinkingContent else existing.content) ?: ""
        // Example: previous "Hel" plus delta "lo" gives "Hello" at sequence 0, but only "lo" at
        // sequence 3.
        val newText = if (isReplace) delta else previous + delta
        val updated = if (isThinking) {
            existing.copy(thinkingContent = newText)
        } else {
            existing.copy(content = newText)
        }
        // Replaces the message in a fresh list, so the previous state's list is left as it was.
        ArrayList(currentMessages).apply { this[existingIndex] = updated }
    } else {
        // The first delta of a stream creates a STREAMING assistant message tagged with the
        // current messageSegment.
        val newMessage = AgentMessage(
            id = streamId,
            role = AgentMessageRole.ASSISTANT,
            content = if (isThinking) "" else delta,
            thinkingContent = if (isThinking) delta else null,
            timestamp = event.timestamp,
            status = AgentMessageStatus.STREAMING,
            contentSegment = baseState.messageSegment,
        )
        currentMessages + newMessage
    }

    // Any delta marks the run active and clears submission, error and notice.
    return baseState.copy(
        currentRunId = runId,
        messages = updatedMessages,
        isCurrentRunActive = true,
        isSubmitting = false,
        errorText = null,
        pendingNotice = null,
    )
}

fun AgentChatState.updateToolStatus(toolStatus: AgentMessageStatus): AgentChatState {
    // Awaiting input is judged on the messages before the assistant update below.
    val awaitingInput = AgentWaitState.isAwaitingInput(this.messages)
    val state = this.updateAssistantStatus(toolStatus)

    // Streaming tool messages always take the new status; WAITING ones keep it only while input is
    // awaited.
    val updatedMessages = state.messages.map { msg ->
        if (msg.role == AgentMessageRole.TOOL &&
            (msg.status == AgentMessageStatus.STREAMING ||
                (msg.status == AgentMessageStatus.WAITING && !awaitingInput))
        ) {
            msg.copy(status = toolStatus)
        } else msg
    }

    return state.copy(messages = updatedMessages)
}

fun AgentChatState.updateAssistantStatus(status: AgentMessageStatus): AgentChatState {
    val hasAny = this.messages.any { it.role == AgentMessageRole.ASSISTANT && it.status == AgentMessageStatus.STREAMING }
    // Returns the same instance when there is nothing to change, avoiding a copy.
    if (!hasAny) return this

    val updated = this.messages.map { msg ->
        if (msg.role == AgentMessageRole.ASSISTANT && msg.status == AgentMessageStatus.STREAMING) {
            msg.copy(status = status)
        } else msg
    }
    return this.copy(messages = updated)
}

fun List<AgentMessage>.needsContinuation(): Boolean {
    // With no user message this is -1, so drop(0) scans the whole list.
    val lastUserIndex = this.indexOfLast { it.role == AgentMessageRole.USER }
    val fromCurrentTurn = this.drop(lastUserIndex + 1)

    // Blank assistant text does not count; an assistant message is incomplete only when it has
    // content and is not DONE.
    val hasIncompleteAssistantContent = fromCurrentTurn.any {
        it.role == AgentMessageRole.ASSISTANT && it.status != AgentMessageStatus.DONE && !it.content.isBlank()
    }
    val hasIncompleteToolCalls = fromCurrentTurn.any {
        it.role == AgentMessageRole.TOOL && it.status == AgentMessageStatus.ERROR
    }

    return hasIncompleteAssistantContent || hasIncompleteToolCalls || AgentWaitState.isAwaitingInput(this)
}

fun AgentChatState.onRunFinished(
    event: AgentSseEnvelope,
    finishReason: String?,
    errorCode: String?,
): AgentChatState {
    val runId = event.runId
    // Events without a run id skip both the duplicate and the mismatch checks.
    if (runId != null) {
        // A repeated finish for an already finished run is ignored.
        if (this.finishedRunIds.contains(runId)) {
            return this
        }
        val currentRunId = this.currentRunId
        // A finish for a run other than the current one leaves the state untouched.
        if (currentRunId != null && runId != currentRunId) {
            return this
        }
    }

    val isCancelled = finishReason == "cancelled" || finishReason == "user_cancelled"
    // Notices, and listed reasons without an error code, end the run without an error
    val isScopeLimited = if (errorCode == "notice") {
        true
    } else if (errorCode == null) {
        finishReason in terminalErrorCodes
    } else {
        false
    }

    // Every other ending is a failure: streaming messages become ERROR and errorText is set.
    if (!isCancelled && !isScopeLimited) {
        return this.updateToolStatus(AgentMessageStatus.ERROR)
            .copy(
                isCurrentRunActive = false,
                isSubmitting = false,
                errorText = "Assistant failed",
                pendingNotice = null,
            )
            .trackRunId(event)
    }

    // Cancelled or scope-limited runs end cleanly, with messages marked DONE and no error shown.
    return this.updateToolStatus(AgentMessageStatus.DONE)
        .copy(
            isCurrentRunActive = false,
            isSubmitting = false,
            errorText = null,
            pendingNotice = null,
        )
        .trackRunId(event)
}

/**
 * With hasOutcome, messages become ERROR and the failure text is set; otherwise they become DONE
 * and the existing errorText is kept. The current run goes into finishedRunIds, so a later finish
 * event for it is ignored.
 */
fun AgentChatState.applyRunError(errorCode: String?, hasOutcome: Boolean): AgentChatState {
    val state = this.updateToolStatus(if (hasOutcome) AgentMessageStatus.ERROR else AgentMessageStatus.DONE)
    val errorText = if (hasOutcome) "Assistant failed" else state.errorText
    val finishedRunIds = state.finishedRunIds
    val updatedRunIds = state.currentRunId?.let { RunIdSets.plusRunId(it, finishedRunIds) } ?: finishedRunIds

    return state.copy(
        isCurrentRunActive = false,
        isSubmitting = false,
        errorText = errorText,
        finishedRunIds = updatedRunIds,
    )
}

fun AgentChatState.trackRunId(event: AgentSseEnvelope): AgentChatState {
    // Events without a run id leave finishedRunIds unchanged.
    val runId = event.runId ?: return this
    return this.copy(
        finishedRunIds = RunIdSets.plusRunId(runId, this.finishedRunIds),
    )
}

fun AgentChatState.updateToolMessage(
    runId: String,
    mg: (AgentMessage) -> AgentMessage,
): AgentChatState {
    // Looks up the tool message by its "tool-<runId>" id and leaves the state unchanged when it is
    // absent.
    val toolId = "tool-$runId"
    val idx = messages.indexOfFirst { it.id == toolId }
    if (idx < 0) return this
    val updated = messages.toMutableList()
    updated[idx] = mg(updated[idx])
    return this.copy(messages = updated)
}

val directToolNames = setOf("flows_propose", "editor_app_preview", "build_client_eval")

/**
 * onRunFinished consults these reasons only when errorCode is null.
 */
val terminalErrorCodes = setOf(
    "scope_limited",
    "result_verification_failed",
    "world_motion_poll_stall",
    "approval_mismatch",
    "quote_pending_confirmation",
    "world_motion_terminal_failure",
    "build_workspace_required",
    "guard_hard_stop",
)
