/*
 * Calls the remote session endpoints through FlowObserver.safeCall and changes local state only
 * when a call returns Either.Right. A failed result is returned as is, with no local edit. On
 * success, the class updates the rows in api.dao, the entries in the in-memory cache, and the
 * events on sync.events. Title and flag changes rewrite cached entries while holding the cache's
 * monitor, and deletions also publish an event for the removed references.
 */
package unnamed

import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseClient

class AgentSessionRepository(
    val store: AgentRemoteSource,
    val api: AgentSessionStorage,
    val sseClient: AgentSseClient,
    sessionsSource: AgentSessionsSource,
    val cache: AgentSessionCache,
    val sync: AgentSessionNotifier,
) {
    suspend fun observeSession(sessionRef: String? = null, since: String? = null): Either<*, *> {
        return FlowObserver.safeCall(SessionQueryRequest(store, null, since, sessionRef))
    }

    suspend fun fetchSessionSnapshot(sessionRef: String): Either<*, *> {
        // Sends a delete request for sessionRef. The local row, the cache entry and the event
        // follow only after the request succeeds.
        val result = FlowObserver.safeCall(DeleteSessionRequest(store, sessionRef, null))
        if (result !is Either.Right) {
            return result
        }
        api.dao.deleteById(sessionRef)
        cache.remove(cg0.p(sessionRef))
        val removed = cg0.p(sessionRef)
        if (removed.isNotEmpty()) {
            sync.events.publish(v52.J0(removed))
        }
        return result
    }

    suspend fun updateTitle(sessionRef: String, title: String): Either<*, *> {
        val result = FlowObserver.safeCall(UpdateSessionTitleRequest(store, null, sessionRef, title))
        if (result is Either.Right) {
            synchronized(cache) {
                // Only a session already in the cache is rewritten; a session that is missing is
                // not added.
                cache.sessions[sessionRef]?.let { existing ->
                    cache.sessions[sessionRef] = existing.copy(title = title)
                }
            }
        }
        return result
    }

    suspend fun updateTimestamp(sessionRef: String, isHidden: Boolean): Either<*, *> {
        val result = FlowObserver.safeCall(UpdateSessionFlagRequest(store, sessionRef, isHidden, null))
        if (result is Either.Right) {
            val timestamp = result.value as Long?
            val attachedAt = if (isHidden) timestamp ?: System.currentTimeMillis() else null
            synchronized(cache) {
                cache.sessions[sessionRef]?.let { existing ->
                    cache.sessions[sessionRef] = existing.copy(attachedAt = attachedAt)
                }
            }
        }
        return result
    }

    suspend fun syncSessions(respawnRequest: List<String>): Either<*, *> {
        val response = FlowObserver.safeCall(DeleteSessionsRequest(store, respawnRequest, null))
        if (response !is Either.Right) {
            return response
        }
        @Suppress("UNCHECKED_CAST")
        val removed = response.value as List<String>
        for (sessionRef in removed) {
            api.dao.deleteById(sessionRef)
        }
        cache.remove(removed)
        if (removed.isNotEmpty()) {
            sync.events.publish(v52.J0(removed))
        }
        return response
    }

    suspend fun clearCache() {
        // Clears the database rows first, then the in-memory map, without any remote call or
        // event.
        api.dao.deleteAll()
        synchronized(cache) {
            cache.sessions.clear()
        }
    }
}
