/*
 * Fetches one page of a folder's items. It adds the tracker's session token, plus a limit taken
 * from the first value that the wrapper's flow emits.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

class GenerationUseCase2(
    private val repository: FoldersApi,
    private val tokenProvider: AnalyticsTracking,
    private val pollingPolicy: FlowWrapper

) {

    suspend fun executeRequest(
        csrfToken: String,
        projectId: String,
        folderId: Int,
        page: Int
    ): Result2<FoldersResponse> {

        val sessionToken = tokenProvider.getSessionToken()

        // firstOrNull suspends until the first emission and then stops collecting; an empty flow
        // gives a null limit.
        val limit = pollingPolicy.asFlow()
            .firstOrNull()
            ?.toLong()

        return repository.fetchFolderItemsPaged(
            csrfToken,
            projectId,
            folderId,
            page,
            sessionToken,
            limit
        )


    }
}
