package unnamed

import kotlinx.coroutines.flow.firstOrNull

class SearchRequestHandler(
    private val api: ProjectsRemoteService,
    private val userSession: UserSession,
    private val countSource: CountSource
) {

    /**
     * Sends [query] with the current locale tag and the first emitted count to the API
     * and returns the API's result.
     */
    suspend fun recordSearch(query: String): Any? {
        val localeTag = userSession.localeTag()
        val userId = countSource.countFlow().firstOrNull()?.toLong()
        return api.renameItem(
            projectId = query,
            requesterId = localeTag,
            projectIdLong = userId
        )
    }
}
