/*
 * Fetches sessions for a query; a null list yields empty, and entries that map to null are
 * dropped.
 */
package unnamed

suspend fun AgentApiDataSource.listSessions(query: String): List<AgentSessionSummary> {
    return endpoints.listSessions(query = query).sessions.orEmpty().mapNotNull { it.toDomain() }
}
