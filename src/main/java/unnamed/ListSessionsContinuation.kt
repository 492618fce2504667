/*
 * Fetches one page of sessions and maps the response into a SessionPage.
 */
package unnamed

internal suspend fun AgentApiDataSource.listSessionsContinuation(cursor: String?, query: String?): SessionPage {
    // When a cursor is given, the query is not sent at all.
    val response = if (cursor != null) {
        endpoints.listSessions(cursor = cursor)
    } else {
        endpoints.listSessions(query = query)
    }
    val sessions = response.sessions.orEmpty().mapNotNull { it.toDomain() }
    // A blank next cursor becomes null.
    return SessionPage(sessions = sessions, nextCursor = response.nextCursor?.takeIf { it.isNotBlank() })
}
