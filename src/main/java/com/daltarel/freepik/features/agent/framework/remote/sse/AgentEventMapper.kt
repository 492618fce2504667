/*
 * Turns each parsed agent SSE envelope into a typed SessionEvent by switching on its type string
 * and reading fields out of the loosely typed payload map. Private extension readers cast or
 * convert each field, giving null or an empty value instead of throwing when a key is missing or
 * has the wrong type. The mapper holds no state, so map can be called from any stream without
 * setup.
 */
package com.daltarel.freepik.features.agent.framework.remote.sse

/** Maps an [AgentSseEnvelope] to a [SessionEvent]; unrecognised types become [SessionEvent.Unknown]. */
object AgentEventMapper {

    /**
     * Inside with(envelope), type, payload, eventId and the isFinal flags are the envelope's own
     * members. Required ids fall back to an empty string, and success defaults to true unless the
     * payload holds a Boolean. The artifact URL prefers artifactUrl over url, and a committed user
     * message uses the payload eventId before the envelope's. tool_partial_result also keeps the
     * whole payload as rawPayload.
     */
    fun map(envelope: AgentSseEnvelope): SessionEvent = with(envelope) {
        when (type) {
            "session_started" -> SessionEvent.SessionStarted
            "message_started" -> SessionEvent.MessageStarted(
                messageId = payload.str("messageId")
            )
            "thinking_delta" -> SessionEvent.ThinkingDelta(
                delta = payload.str("delta").orEmpty(),
                messageId = payload.str("messageId"),
                streamScope = payload.str("streamScope"),
                final = isFinalThinking
            )
            "content_delta" -> SessionEvent.ContentDelta(
                delta = payload.str("delta").orEmpty(),
                messageId = payload.str("messageId"),
                streamScope = payload.str("streamScope"),
                final = isFinalText
            )
            "message_completed" -> SessionEvent.MessageCompleted(
                messageId = payload.str("messageId"),
                streamScope = payload.str("streamScope")
            )
            "tool_call" -> SessionEvent.ToolCall(
                toolCallId = payload.str("toolCallId").orEmpty(),
                toolName = payload.str("toolName").orEmpty(),
                displayName = payload.str("displayName"),
                arguments = payload.map("arguments")
            )
            "tool_result" -> SessionEvent.ToolResult(
                toolCallId = payload.str("toolCallId").orEmpty(),
                toolName = payload.str("toolName"),
                success = payload.bool("success") ?: true,
                result = (payload["result"] as? Map<*, *>)?.toStringKeyed()
            )
            "tool_pending" -> SessionEvent.ToolPending(
                toolCallId = payload.str("toolCallId").orEmpty(),
                toolName = payload.str("toolName"),
                displayName = payload.str("displayName")
            )
            "tool_partial_result" -> SessionEvent.ToolPartialResult(
                toolCallId = payload.str("toolCallId").orEmpty(),
                toolName = payload.str("toolName"),
                snapshot = (payload["snapshot"] as? Map<*, *>)?.toStringKeyed(),
                rawPayload = payload
            )
            "artifact_created" -> SessionEvent.ArtifactCreated(
                url = payload.str("artifactUrl") ?: payload.str("url")
            )
            "user_message_committed" -> SessionEvent.UserMessageCommitted(
                eventId = payload.str("eventId") ?: eventId.orEmpty()
            )
            "system_compaction" -> SessionEvent.SystemCompaction(
                eventsCount = payload.long("eventsCount")?.toInt()
            )
            "run_completed" -> SessionEvent.RunCompleted(
                thinkingDurationMs = payload.long("thinkingDurationMs")
            )
            "run_waiting" -> SessionEvent.RunWaiting(
                operationId = payload.str("operationId").orEmpty(),
                toolName = payload.str("toolName"),
                toolCallId = payload.str("toolCallId"),
                thinkingDurationMs = payload.long("thinkingDurationMs")
            )
            "stream_gap_detected" -> SessionEvent.StreamGapDetected
            "run_failed" -> SessionEvent.RunFailed(
                errorCode = payload.str("code"),
                message = payload.str("message")
            )
            "error" -> SessionEvent.ErrorEvent(
                errorCode = payload.str("code"),
                message = payload.str("message")
            )
            else -> SessionEvent.Unknown(type)
        }
    }

    /**
     * Only a real String counts; a number stored under the key, such as 42, gives null rather than
     * "42".
     */
    private fun Map<String, Any?>.str(key: String): String? = this[key] as? String

    /**
     * Only a real Boolean counts, so a string "false" gives null, and tool_result then treats the
     * call as successful.
     */
    private fun Map<String, Any?>.bool(key: String): Boolean? = this[key] as? Boolean

    /**
     * Accepts numbers of any width and numeric strings: 12.9 becomes 12 by truncation, "1500"
     * becomes 1500, and "abc" or a missing key gives null.
     */
    private fun Map<String, Any?>.long(key: String): Long? = when (val value = this[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }

    /**
     * Unlike the nullable result and snapshot fields, a missing or non-map arguments value yields
     * an empty map, so ToolCall always receives a map.
     */
    private fun Map<String, Any?>.map(key: String): Map<String, Any?> {
        val map = this[key] as? Map<*, *> ?: return emptyMap()
        return map.toStringKeyed()
    }

    /**
     * Keys are converted with toString, so a null key becomes "null"; if two keys share a string
     * form, associate keeps the later entry.
     */
    private fun Map<*, *>.toStringKeyed(): Map<String, Any?> =
        entries.associate { it.key.toString() to it.value }
}
