/*
 * Reads the session id and the first count from the mention flow. It returns an empty-failure
 * outcome when the count is zero or absent, and otherwise uploads with both.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

class RefreshMentionsUseCase(
    val scope: FileUploadApi,
    val speakerSource: AnalyticsTracking,
    val mentionApi: FlowWrapper
) {

    suspend fun refreshMentions(params: RefreshParams): Any? {
        val s = speakerSource.sessionId()
        // A flow that completes without emitting counts as zero.
        val value = mentionApi.countFlow().firstOrNull() ?: 0
        return if (value == 0) Outcome.Error(Failure.Empty) else scope.upload(s, value, params)
    }
}
