package unnamed

import com.daltarel.freepik.features.agent.framework.remote.BulkDeleteSessionsRequest
import com.daltarel.freepik.features.agent.framework.remote.PinSessionRequest
import com.daltarel.freepik.features.agent.framework.remote.RenameSessionRequest
import retrofit2.HttpException
import retrofit2.Response

/** Changes to one or more of the agent's conversations: rename, pin, delete. */
class ConversationRepository(private val remoteSource: AgentRemoteSource) {

    suspend fun rename(sessionId: String, title: String): Either<ApiError, Unit> =
        send { remoteSource.endpoints.renameSession(sessionId, RenameSessionRequest(title)).orThrow() }

    suspend fun pin(sessionId: String, pinned: Boolean): Either<ApiError, Unit> =
        send { remoteSource.endpoints.pinSession(sessionId, PinSessionRequest(pinned)) }

    suspend fun delete(sessionId: String): Either<ApiError, Unit> =
        send { remoteSource.endpoints.deleteSession(sessionId).orThrow() }

    suspend fun deleteAll(sessionIds: Set<String>): Either<ApiError, Unit> =
        send { remoteSource.endpoints.bulkDeleteSessions(BulkDeleteSessionsRequest(sessionIds.toList())) }

    /** A call that fails, or answers with an error status, gives the [ApiError] it maps to. */
    private suspend fun send(call: suspend () -> Any?): Either<ApiError, Unit> =
        when (val result = safeApiCall(call)) {
            is Result2.Success -> Either.Right(Unit)
            is Result2.Failure -> Either.Left(result.error)
        }

    private fun Response<Unit>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }
}
