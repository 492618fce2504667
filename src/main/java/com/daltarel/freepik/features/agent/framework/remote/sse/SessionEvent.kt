package com.daltarel.freepik.features.agent.framework.remote.sse

/** One agent stream event, as [AgentEventMapper] reads it from an [AgentSseEnvelope]. */
sealed interface SessionEvent {
    data object SessionStarted : SessionEvent
    data class MessageStarted(val messageId: String?) : SessionEvent
    data class ThinkingDelta(val delta: String, val messageId: String?, val streamScope: String?, val final: Boolean) : SessionEvent
    data class ContentDelta(val delta: String, val messageId: String?, val streamScope: String?, val final: Boolean) : SessionEvent
    data class MessageCompleted(val messageId: String?, val streamScope: String?) : SessionEvent
    data class ToolCall(val toolCallId: String, val toolName: String, val displayName: String?, val arguments: Map<String, Any?>) : SessionEvent
    data class ToolResult(val toolCallId: String, val toolName: String?, val success: Boolean, val result: Map<String, Any?>?) : SessionEvent
    data class ToolPending(val toolCallId: String, val toolName: String?, val displayName: String?) : SessionEvent
    data class ToolPartialResult(
        val toolCallId: String,
        val toolName: String?,
        val snapshot: Map<String, Any?>?,
        val rawPayload: Map<String, Any?>,
    ) : SessionEvent
    data class ArtifactCreated(val url: String?) : SessionEvent
    data class UserMessageCommitted(val eventId: String) : SessionEvent
    data class SystemCompaction(val eventsCount: Int?) : SessionEvent
    data class RunCompleted(val thinkingDurationMs: Long?) : SessionEvent
    data class RunWaiting(val operationId: String, val toolName: String?, val toolCallId: String?, val thinkingDurationMs: Long?) : SessionEvent
    data object StreamGapDetected : SessionEvent
    data class RunFailed(val errorCode: String?, val message: String?) : SessionEvent
    data class ErrorEvent(val errorCode: String?, val message: String?) : SessionEvent
    data class Unknown(val type: String) : SessionEvent
}
