/*
 * Maps an optional-field session snapshot to the domain SessionSnapshot and reads a chat model
 * name out of its free-form state map.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.SessionSnapshot

data class SessionSnapshotScheme(
    val id: String? = null,
    val userId: String? = null,
    val status: String? = null,
    val currentRunId: String? = null,
    val lastEventSequence: Long? = null,
    val version: Long? = null,
    val lastActivityAt: String? = null,
    val state: Map<String, Any>? = null,
) {
    /**
     * A missing id becomes empty and a missing sequence 0; userId, version, lastActivityAt and
     * state are dropped.
     */
    fun toDomain(): SessionSnapshot =
        SessionSnapshot(
            id = id.orEmpty(),
            status = status.toRunStatus(),
            currentRunId = currentRunId,
            lastEventSequence = lastEventSequence ?: 0L,
            lastActivityAtMillis = null,
            pendingInteraction = null,
        )

    /**
     * Null when the key is absent, not a String, or blank.
     */
    val chatModel: String?
        get() = (state?.get("pikaso:llm_model") as? String)?.takeIf { it.isNotBlank() }
}
