package com.daltarel.freepik.features.agent.framework.remote

import unnamed.af9
import unnamed.bb3
import unnamed.ci5
import unnamed.hy5
import unnamed.oa9
import unnamed.pa9
import unnamed.vpa
import unnamed.y4a
import unnamed.zx0

internal interface AgentEndpoints {

    /**
     * Both filters default to null, so a call with no arguments sends neither value.
     */
    @ci5("chat/sessions")
    suspend fun listSessions(
        @y4a("cursor") cursor: String? = null,
        @y4a("query") query: String? = null,
    ): ListSessionsResponseScheme

    @pa9("chat/sessions")
    suspend fun createSession(@zx0 request: CreateSessionRequest): SessionSnapshotScheme

    @ci5("chat/sessions/{id}")
    suspend fun getSession(@af9("id") id: String): GetSessionResponseScheme

    @ci5("chat/models")
    suspend fun listModels(): SelectableModelsResponseScheme

    @ci5("chat/usage")
    suspend fun getUsage(): ChatUsageScheme

    /**
     * Folder and project references travel as headers, not in the body, and both are optional.
     */
    @pa9("chat/sessions/{id}/messages")
    suspend fun sendMessage(
        @af9("id") id: String,
        @zx0 request: SendMessageRequest,
        @hy5("x-folder-reference") folderReference: String? = null,
        @hy5("x-project-reference") projectReference: String? = null,
    ): SendMessageResponseScheme

    /**
     * The reply uses the same scheme as sendMessage, so callers can handle both results the same
     * way.
     */
    @pa9("chat/sessions/{id}/operations/{operationId}/result")
    suspend fun submitOperationResult(
        @af9("id") id: String,
        @af9("operationId") operationId: String,
        @zx0 request: OperationResultRequest,
    ): SendMessageResponseScheme

    @pa9("chat/sessions/{id}/cancel")
    suspend fun cancelRun(
        @af9("id") id: String,
        @zx0 request: CancelRunRequest,
    ): vpa<Unit>

    /**
     * Rename and pin use the same annotation and path; only the request body tells them apart, and
     * only pin returns the updated summary.
     */
    @oa9("chat/sessions/{id}")
    suspend fun renameSession(
        @af9("id") id: String,
        @zx0 request: RenameSessionRequest,
    ): vpa<Unit>

    @oa9("chat/sessions/{id}")
    suspend fun pinSession(
        @af9("id") id: String,
        @zx0 request: PinSessionRequest,
    ): SessionSummaryScheme

    @bb3("chat/sessions/{id}")
    suspend fun deleteSession(@af9("id") id: String): vpa<Unit>

    /**
     * Bulk delete has its own path and uses createSession's annotation rather than
     * deleteSession's, so the ids go in a request body.
     */
    @pa9("chat/sessions/bulk-delete")
    suspend fun bulkDeleteSessions(@zx0 request: BulkDeleteSessionsRequest): BulkDeleteSessionsResponse
}
