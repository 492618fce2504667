package unnamed

/** Reads the agent's past conversations from the sessions endpoint, a page at a time. */
class HistoryRepository(private val remoteSource: AgentRemoteSource) {

    /**
     * The page after [cursor] (the first when null) of conversations matching [query]. An empty
     * query is sent as none. Summaries without an id are left out.
     */
    suspend fun getConversations(query: String?, cursor: String?): Either<ApiError, ConversationPage> =
        when (val result = safeApiCall {
            remoteSource.endpoints.listSessions(cursor = cursor, query = query?.ifEmpty { null })
        }) {
            is Result2.Success -> Either.Right(
                ConversationPage(
                    items = result.value.sessions.orEmpty().mapNotNull { it.toDomain() },
                    cursor = result.value.nextCursor,
                )
            )
            is Result2.Failure -> Either.Left(result.error)
        }
}
