/*
 * Defines the closed set of events a session stream can produce, from session start through run
 * waiting, thinking and content deltas, and tool calls and results, to run completion, failure,
 * compaction and errors. Because the interface is sealed, a when over it can cover every case
 * without an else branch. Unknown holds a type string for any event outside the named cases.
 */
package unnamed

sealed interface SessionEvent2 {
    data object SessionStarted : SessionEvent2
    data class UserMessageCommitted(val eventId: String) : SessionEvent2
    data class RunWaiting(
        val operationId: String,
        val toolName: String?,
        val toolCallId: String?,
        val thinkingDurationMs: Long?,
    ) : SessionEvent2

    data class MessageStarted(val messageId: String?) : SessionEvent2
    data class ThinkingDelta(
        val delta: String,
        val messageId: String?,
        val streamScope: String?,
        val isFinal: Boolean,
    ) : SessionEvent2

    /**
     * ContentDelta has exactly the same fields as ThinkingDelta, so handlers can tell the two
     * kinds of text apart only by the event's type.
     */
    data class ContentDelta(
        val delta: String,
        val messageId: String?,
        val streamScope: String?,
        val isFinal: Boolean,
    ) : SessionEvent2

    data class MessageCompleted(
        val messageId: String?,
        val streamScope: String?,
    ) : SessionEvent2

    data class ToolPending(
        val toolCallId: String,
        val toolName: String?,
        val displayName: String?,
    ) : SessionEvent2

    /**
     * Here partial is never null while snapshot may be, whereas ToolResult pairs a nullable result
     * map with a success flag.
     */
    data class ToolPartialResult(
        val toolCallId: String,
        val toolName: String?,
        val snapshot: Map<String, Any?>?,
        val partial: Map<String, Any?>,
    ) : SessionEvent2

    data class ToolCall(
        val toolCallId: String,
        val toolName: String,
        val displayName: String?,
        val args: Map<String, Any?>,
    ) : SessionEvent2

    data class ToolResult(
        val toolCallId: String,
        val toolName: String?,
        val success: Boolean,
        val result: Map<String, Any?>?,
    ) : SessionEvent2

    data class ArtifactCreated(val artifactUrl: String?) : SessionEvent2
    data class RunCompleted(val thinkingDurationMs: Long?) : SessionEvent2
    data class RunFailed(
        val code: String?,
        val message: String?,
    ) : SessionEvent2

    data class SystemCompaction(val eventsCount: Int?) : SessionEvent2
    data object StreamGapDetected : SessionEvent2
    data class ErrorEvent(
        val code: String?,
        val message: String?,
    ) : SessionEvent2

    data class Unknown(val type: String) : SessionEvent2
}
