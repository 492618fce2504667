package com.daltarel.freepik.features.agent.framework.remote

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import java.util.Locale

// Copies a map with every key turned into a string; null when the value is not a map.
private fun asStringKeyedMap(value: Any?): Map<String, Any?>? = (value as? Map<*, *>)
    ?.mapKeys { (k, _) -> k.toString() }

// Splits on `_` and `-`, drops blank words and capitalizes the first letter of each word.
private fun humanizeToolName(name: String): String =
    name.split('_', '-')
        .filter { it.isNotBlank() }
        .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

// True when the whole (trimmed) text is a single `<attached_file name="…">…</attached_file>` frame.
private fun isAttachedFileFrame(text: String): Boolean =
    Regex("^<attached_file name=\"[^\"\\n\\r]*\">[\\s\\S]*</attached_file>$").matches(text.trim())

// Convert server EventRecords to `AgentMessage`s, in sequence order.
//
// `content.parts` is a mixed list: `{ text }` parts are prose, while `{ functionCall }` /
// `{ functionResponse }` parts are tool-call invocations/acknowledgements.

// The parts are split into segments in their arrival order: a run of text parts accumulates; a
// tool part FLUSHes the text built so far into its OWN message BEFORE recording the tool, then
// text resumes into a fresh message. Each resulting message is keyed by the event `id` plus a
// segment ordinal (first segment keeps the bare `id`, later ones get `#1`/`#2` suffixes), so
// every segment upserts idempotently without clobbering its siblings across replays.

// Tool cards are keyed `tool-<id>` by the call id, so a call and its response merge into one
// card. A call listed in `longRunningToolIds` stays `WAITING`, any other call lands `STREAMING`;
// the matching `functionResponse` turns it `DONE`, or `ERROR` when it carries an `error` key.
internal fun List<EventRecordScheme>.toMessages(): List<AgentMessage> {
    val result = mutableListOf<AgentMessage>()
    // Events with no sequence sort as 0, ahead of the rest; the sort is stable, so ties keep their
    // server order.
    for (event in sortedBy { it.sequence ?: 0L }) {
        val payload = event.payload.orEmpty()
        // Backdates the text messages to the event time; a non-positive value means no usable time.
        val timestampMillis = parseInstantMillis(event.createdAt).takeIf { it > 0L }
        // A payload without `content.parts` gives no parts, so the event adds no message.
        val parts = (payload["content"] as? Map<*, *>)?.get("parts") as? List<*> ?: emptyList<Any?>()
        val isUser = payload["author"] == "user"
        val role = if (isUser) AgentMessageRole.USER else AgentMessageRole.ASSISTANT
        // Prefer the event id; fall back to the sequence so segments still key stably.
        val baseId = event.id ?: "event-${event.sequence}"

        val textSb = StringBuilder()
        val thoughtSb = StringBuilder()
        // Example: event `e1` with text, a call `x`, then more text gives `e1`, `tool-x` and
        // `e1#1`.
        var segment = 0

        fun flushText() {
            val text = textSb.toString().trim()
            val thought = thoughtSb.toString().trim()
            textSb.setLength(0)
            thoughtSb.setLength(0)
            // The ordinal advances only when a message is emitted, so empty or suppressed segments
            // leave no gaps.
            if (text.isEmpty() && thought.isEmpty()) return
            // Suppress internal user turns, marked by an "(internal)" prefix.
            if (isUser && text.trimStart().startsWith("(internal)")) return
            val messageId = if (segment == 0) baseId else "$baseId#$segment"
            segment++
            upsert(
                result,
                AgentMessage(
                    id = messageId,
                    role = role,
                    content = text,
                    thinkingContent = thought.ifBlank { null },
                    startedAtMs = timestampMillis,
                    completedAtMs = timestampMillis,
                    status = AgentMessageStatus.DONE,
                ),
            )
        }

        for (rawPart in parts) {
            // Parts that are not maps are skipped.
            val part = rawPart as? Map<*, *> ?: continue
            val functionCall = part["functionCall"] as? Map<*, *>
            val functionResponse = part["functionResponse"] as? Map<*, *>
            // A part with both `functionCall` and `functionResponse` is handled only as a call.
            when {
                functionCall != null -> {
                    flushText()
                    upsertCall(functionCall, payload) { upsert(result, it) }
                }
                functionResponse != null -> {
                    flushText()
                    // The lookup searches all messages built so far, so a call from an earlier
                    // event is found because events are sorted first.
                    upsertResponse(functionResponse, result) { upsert(result, it) }
                }
                else -> {
                    val text = part["text"] as? String ?: continue
                    if (part["thought"] as? Boolean == true) thoughtSb.append(text)
                    // Attached-file frames are not shown as message text.
                    else if (!isAttachedFileFrame(text)) textSb.append(text)
                }
            }
        }
        // Flushes text that follows the last tool part.
        flushText()
    }
    return result
}

private fun upsert(
    messages: MutableList<AgentMessage>,
    message: AgentMessage,
) {
    // Replacing in place keeps a card at its first position when its response arrives later.
    val index = messages.indexOfFirst { it.id == message.id }
    if (index >= 0) messages[index] = message else messages.add(message)
}

// Builds the tool card from a server `functionCall` part: `WAITING` for a long-running call,
// else `STREAMING`, until its response lands.
private fun upsertCall(
    part: Map<*, *>,
    payload: Map<String, Any?>,
    emit: (AgentMessage) -> Unit,
) {
    // A call without a string id or name is dropped.
    val toolCallId = part["id"] as? String ?: return
    val name = part["name"] as? String ?: return
    val longRunningIds = payload["longRunningToolIds"] as? List<*>
    // Membership uses equality, so only string entries in `longRunningToolIds` can match.
    val isLongRunning = longRunningIds != null && toolCallId in longRunningIds
    emit(
        AgentMessage(
            id = "tool-$toolCallId",
            role = AgentMessageRole.TOOL,
            toolName = name,
            displayName = humanizeToolName(name),
            args = asStringKeyedMap(part["args"]),
            toolCallId = toolCallId,
            status = if (isLongRunning) {
                AgentMessageStatus.WAITING
            } else {
                AgentMessageStatus.STREAMING
            },
        ),
    )
}

// Completes the matching call card in place — same id, now `DONE`, or `ERROR` when the response
// carries an `{ error }` payload. Always emitted when the response part is present, so an
// unmatched response still shows its outcome.
private fun upsertResponse(
    part: Map<*, *>,
    priorMessages: List<AgentMessage>,
    emit: (AgentMessage) -> Unit,
) {
    // A response without a string id or name is dropped.
    val toolCallId = part["id"] as? String ?: return
    val name = part["name"] as? String ?: return
    val response = asStringKeyedMap(part["response"])
    // An `error` key counts even when its value is null.
    val isError = response?.containsKey("error") == true
    // Keep the display name and args of the matching call card.
    val existingCard = priorMessages.firstOrNull { it.id == "tool-$toolCallId" }
    emit(
        AgentMessage(
            id = "tool-$toolCallId",
            role = AgentMessageRole.TOOL,
            toolName = name,
            displayName = existingCard?.displayName ?: humanizeToolName(name),
            args = existingCard?.args,
            toolCallId = toolCallId,
            status = if (isError) AgentMessageStatus.ERROR else AgentMessageStatus.DONE,
            artifactUrl = response?.get("artifactUrl") as? String,
            payload = response,
        ),
    )
}
