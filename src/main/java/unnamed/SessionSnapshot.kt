package unnamed

/** Server-side state of one agent chat session (from `POST chat/sessions` and `GET chat/sessions/{id}`). */
data class SessionSnapshot(
    val id: String,
    val status: AgentRunStatus,
    val currentRunId: String?,
    val lastEventSequence: Long,
    val lastActivityAtMillis: Long?,
    val pendingInteraction: Any?,
)
