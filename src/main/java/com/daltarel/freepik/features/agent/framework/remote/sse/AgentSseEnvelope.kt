package com.daltarel.freepik.features.agent.framework.remote.sse

/** One parsed SSE frame: the envelope fields plus the raw [payload] for the mapper. */
data class AgentSseEnvelope(
    val eventId: String?,
    val sequence: Long,
    val sessionId: String?,
    val runId: String?,
    val timestamp: Long?,
    val type: String,
    val payload: Map<String, Any?>
) {
    /** The final thinking frame's event id ends with `:thinking`, the final text frame's with `:text`. */
    val isFinalThinking: Boolean get() = eventId?.endsWith(":thinking") == true
    /**
     * A null eventId makes both flags false.
     */
    val isFinalText: Boolean get() = eventId?.endsWith(":text") == true
}
