package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole

class AgentHistoryMapper(
    private val repository: AgentActionApi,
    private val mapper: AgentMessageMapper
) {
    /**
     * Null when cancelAction finds nothing for contentId; otherwise the stored message JSON is
     * parsed into the session.
     */
    suspend fun getConversation(contentId: String): AgentPersistedSession? {
        return repository.cancelAction(contentId)
            ?.let {
                AgentPersistedSession(
                    sessionId = it.sessionId,
                    runId = it.runId,
                    lastEventId = it.lastEventId,
                    lastSequence = it.lastSequence,
                    messages = mapper.parseMessages(it.messagesJson)
                )
            }
    }

    /**
     * Gives one summary per record whose first user message is non-blank after trimming.
     */
    suspend fun getUserPrompts(userId: Int): List<AgentSessionSummary> {
        return repository.getStep(userId)
            .mapNotNull { record ->
                val firstUserMessage = mapper
                    .parseMessages(record.messagesJson)
                    .firstOrNull { it.role == AgentMessageRole.USER }
                    ?.content
                    ?.trim()

                // Records without a user message, or with only whitespace, are dropped.
                if (firstUserMessage.isNullOrBlank()) {
                    null
                } else {
                    AgentSessionSummary(
                        sessionId = record.sessionId,
                        prompt = firstUserMessage,
                        updatedAtEpochMillis = record.updatedAt
                    )
                }
            }
    }
}
