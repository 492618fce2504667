package unnamed

import kotlinx.coroutines.flow.firstOrNull

class ResourceTagSaver(
    private val client: ApiService,
    private val flowSource: FlowWrapper,
    private val sessionStore: AnalyticsTracking,
    private val settings: ConfigProvider,
) {
    /**
     * Sends the tags together with the session id, the configured text
     * (empty when unset) and the first value of the flow.
     *
     * Does nothing when the flow yields no value.
     */
    suspend fun saveTags(tags: List<String>) {
        // Only the first emitted value is read; a null value also returns early without sending
        // anything.
        val fileType = flowSource.asFlow().firstOrNull() ?: return
        val sessionId = sessionStore.getLanguage()
        // The cast throws if textBundle is not a TextBundle.
        val remoteUrlFourth = (settings.textBundle as TextBundle).fourthText.orEmpty()

        client.createCollection(tags, sessionId, remoteUrlFourth, fileType)
    }
}
