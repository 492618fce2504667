package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.AgentPersistedSession
import unnamed.AgentSessionEntity

internal class PersistSnapshotCoroutine(
    private val agent: AgentViewModel,
    private val snapshot: AgentPersistedSession,
) {
    suspend operator fun invoke(): Any {
        val localStore = agent.sessionRepository.repository.localStore
        // Messages are stored as one JSON string. updatedAt is the time of this write, not of the
        // snapshot.
        localStore.dao.insert(
            AgentSessionEntity(
                sessionId = snapshot.sessionId,
                runId = snapshot.runId,
                lastEventId = snapshot.lastEventId,
                lastSequence = snapshot.lastSequence,
                messagesJson = localStore.serializer.adapter.toJson(snapshot.messages),
                updatedAt = System.currentTimeMillis(),
            ),
        )
        return Unit
    }
}
