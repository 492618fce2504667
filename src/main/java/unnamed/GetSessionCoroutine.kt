/*
 * Fetches a session by id and builds an AgentSession from the mapped snapshot plus the latest
 * run's id and trigger ref.
 */
package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints

internal suspend fun AgentEndpoints.loadSession(sessionId: String): AgentSession {
    val response = getSession(sessionId)

    // Throws IllegalStateException when the response has no session or the mapping yields null.
    return response.session?.toDomain()?.let { snapshot ->
        // A latest run without an id counts as no latest run.
        val latestRun = response.latestRun?.takeIf { it.id != null }
        AgentSession(
            sqid = snapshot.sqid,
            mode = snapshot.mode,
            name = snapshot.name,
            createdAt = snapshot.createdAt,
            latestRunId = latestRun?.id,
            latestRunTriggerRef = latestRun?.triggerRef
        )
    } ?: error("Empty session snapshot")
}
