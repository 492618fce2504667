package unnamed

// Stored state of an agent session
data class AgentSessionEntity(
    val sessionId: String,
    val runId: String?,
    val lastEventId: String?,
    val lastSequence: Long,
    val messagesJson: String,
    val updatedAt: Long,
)
