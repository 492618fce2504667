/*
 * Result of sending to an agent: a run id, plus an optional stream URL and an optional session
 * snapshot.
 */
package unnamed

data class AgentSendResult(
    val runId: String,
    val streamUrl: String?,
    val snapshot: SessionSnapshot?
)
