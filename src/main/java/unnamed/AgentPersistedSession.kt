/*
 * Holds a saved agent session's ids, last event position, messages and an optional run status.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage

data class AgentPersistedSession(
  val sessionId: String,
  val runId: String?,
  val lastEventId: String?,
  val lastSequence: Long,
  val messages: List<AgentMessage>,
  val status: AgentRunStatus? = null,
)
