package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage

/** The agent chat as the view model holds it: the session, its transcript and the run's state. */
data class AgentSessionState(
    val sessionId: String? = null,
    val workspace: String? = null,
    val messages: List<AgentMessage> = emptyList(),
    val title: String? = null,
    val createdAt: Long? = null,
    val isStreaming: Boolean = false,
    val isAwaitingInput: Boolean = false,
    val updatedAt: Long? = null,
    val errorKey: String? = null,
    val bannedError: ApiError? = null,
    val costInfo: CostInfo? = null,
    val seenEventIds: Set<String> = emptySet(),
    val isWebOnly: Boolean = false,
    val dailyLimit: AgentDailyLimit? = null,
)
