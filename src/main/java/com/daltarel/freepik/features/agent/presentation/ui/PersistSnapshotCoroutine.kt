/*
 * Saves a session snapshot as one AgentSessionEntity through the view model's DAO. The message
 * list is stored as Moshi JSON, and updatedAt is set to the write time rather than taken from the
 * snapshot.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.AgentPersistedSession
import unnamed.AgentSessionEntity

internal class PersistSnapshotCoroutine(
    private val agent: AgentViewModel,
    private val snapshot: AgentPersistedSession,
) {
    suspend operator fun invoke(): Any {
        // The local store is the view model's session DAO.
        val dao = agent.agentDao
        dao.insert(
            AgentSessionEntity(
                sessionId = snapshot.sessionId,
                runId = snapshot.runId,
                lastEventId = snapshot.lastEventId,
                lastSequence = snapshot.lastSequence,
                messagesJson = messagesAdapter.toJson(snapshot.messages),
                updatedAt = System.currentTimeMillis(),
            ),
        )
        return Unit
    }

    /**
     * A single adapter is shared by every instance. The parameterized List<AgentMessage> type is
     * needed because List::class alone loses the element type. KotlinJsonAdapterFactory maps
     * Kotlin classes by reflection.
     */
    private companion object {
        val messagesAdapter: JsonAdapter<List<AgentMessage>> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(List::class.java, AgentMessage::class.java))
    }
}
