/*
 * Retrofit interface for the agent chat API, covering the session lifecycle under chat/sessions
 * plus model and usage lookups. Every call suspends. Calls typed Response<Unit> let the caller
 * check the status without reading a body, while the others decode straight into a scheme and
 * throw on a non-2xx reply.
 */
package com.daltarel.freepik.features.agent.framework.remote

import retrofit2.http.Path
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.Response
import retrofit2.http.Query
import retrofit2.http.Body

internal interface AgentEndpoints {

    /**
     * Retrofit leaves out null query parameters, so a first page with no filter sends neither one.
     */
    @GET("chat/sessions")
    suspend fun listSessions(
        @Query("cursor") cursor: String? = null,
        @Query("query") query: String? = null,
    ): ListSessionsResponseScheme

    @POST("chat/sessions")
    suspend fun createSession(@Body request: CreateSessionRequest): SessionSnapshotScheme

    @GET("chat/sessions/{id}")
    suspend fun getSession(@Path("id") id: String): GetSessionResponseScheme

    @GET("chat/models")
    suspend fun listModels(): SelectableModelsResponseScheme

    @GET("chat/usage")
    suspend fun getUsage(): ChatUsageScheme

    /**
     * The folder and project headers go out only when non-null, because Retrofit drops null header
     * values.
     */
    @POST("chat/sessions/{id}/messages")
    suspend fun sendMessage(
        @Path("id") id: String,
        @Body request: SendMessageRequest,
        @Header("x-folder-reference") folderReference: String? = null,
        @Header("x-project-reference") projectReference: String? = null,
    ): SendMessageResponseScheme

    /**
     * Returns the same scheme as sendMessage, so posting an operation result yields a message
     * response.
     */
    @POST("chat/sessions/{id}/operations/{operationId}/result")
    suspend fun submitOperationResult(
        @Path("id") id: String,
        @Path("operationId") operationId: String,
        @Body request: OperationResultRequest,
    ): SendMessageResponseScheme

    @POST("chat/sessions/{id}/cancel")
    suspend fun cancelRun(
        @Path("id") id: String,
        @Body request: CancelRunRequest,
    ): Response<Unit>

    @PATCH("chat/sessions/{id}")
    suspend fun renameSession(
        @Path("id") id: String,
        @Body request: RenameSessionRequest,
    ): Response<Unit>

    /**
     * Uses the same PATCH route as renameSession and differs only in the body, but here the reply
     * is decoded into the updated summary.
     */
    @PATCH("chat/sessions/{id}")
    suspend fun pinSession(
        @Path("id") id: String,
        @Body request: PinSessionRequest,
    ): SessionSummaryScheme

    @DELETE("chat/sessions/{id}")
    suspend fun deleteSession(@Path("id") id: String): Response<Unit>

    /**
     * Removes several sessions with one POST instead of one DELETE per id.
     */
    @POST("chat/sessions/bulk-delete")
    suspend fun bulkDeleteSessions(@Body request: BulkDeleteSessionsRequest): BulkDeleteSessionsResponse
}
