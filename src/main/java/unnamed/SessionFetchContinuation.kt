/*
 * Fetches a session by id and maps it to SessionSnapshot; a null session throws
 * IllegalStateException.
 */
package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints

internal suspend fun AgentEndpoints.fetchSession(sessionId: String): SessionSnapshot {
    return getSession(sessionId).session?.toDomain()
        ?: error("Empty session snapshot")
}
