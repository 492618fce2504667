/*
 * Reads stored agent sessions through the DAO and turns their message JSON into domain objects.
 * getConversation rebuilds one persisted session for a content id, while getUserPrompts builds
 * summaries of recent sessions titled by each session's first user message. Both parse through one
 * file-level Moshi adapter, and a JSON null yields an empty message list.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class AgentHistoryMapper(
    private val repository: AgentDao,
    private val mapper: AgentMessageMapper
) {
    /**
     * Null when getSession finds nothing for contentId; otherwise the stored message JSON is
     * parsed into the session.
     */
    suspend fun getConversation(contentId: String): AgentPersistedSession? {
        return repository.getSession(contentId)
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

    suspend fun getUserPrompts(userId: Int): List<AgentSessionSummary> {
        // Summaries keep the order getRecentSessions returns, and each title is the trimmed
        // content of the first USER message.
        return repository.getRecentSessions(userId)
            .mapNotNull { record ->
                val firstUserMessage = mapper
                    .parseMessages(record.messagesJson)
                    .firstOrNull { it.role == AgentMessageRole.USER }
                    ?.content
                    ?.trim()

                // A session with no user message, or only whitespace, is dropped, so the result
                // can be shorter than the records.
                if (firstUserMessage.isNullOrBlank()) {
                    null
                } else {
                    AgentSessionSummary(
                        sessionId = record.sessionId,
                        title = firstUserMessage,
                        updatedAt = record.updatedAt
                    )
                }
            }
    }
}

/** Messages of a stored session, kept as one JSON array ([AgentSessionEntity.messagesJson]). */
private fun AgentMessageMapper.parseMessages(json: String): List<AgentMessage> =
    storedMessagesAdapter.fromJson(json).orEmpty()

/**
 * Built once and shared by every parse; KotlinJsonAdapterFactory lets Moshi construct Kotlin
 * classes through reflection.
 */
private val storedMessagesAdapter: JsonAdapter<List<AgentMessage>> =
    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(Types.newParameterizedType(List::class.java, AgentMessage::class.java))
