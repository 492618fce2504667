/*
 * Immutable record pairing a session id and title with its update timestamp.
 */
package unnamed

data class AgentSessionSummary(
    val sessionId: String,
    val title: String,
    val updatedAt: Long,
)
