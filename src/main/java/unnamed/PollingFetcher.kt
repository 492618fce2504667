/*
 * Sends a request with the given language, voice and authorization. It adds the stored session id
 * and the user value from ThumbnailFetcher.firstOrNull, converted to Long, or null when that value
 * is null.
 */
package unnamed

class PollingFetcher(
    private val client: FoldersApi,
    private val sessionStore: AnalyticsTracking,
    private val dispatcher: FlowWrapper
) {
    suspend fun sendRequest(languageId: Int, voiceId: Int, authorization: String): Any? {
        val sessionId = sessionStore.getSessionId()
        val user = ThumbnailFetcher.firstOrNull(dispatcher.observe())

        return client.request(
            authorization = authorization,
            languageId = languageId,
            voiceId = voiceId,
            sessionId = sessionId,
            userId = user?.toLong()
        )
    }
}
