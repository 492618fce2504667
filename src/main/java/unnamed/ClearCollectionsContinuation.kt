package unnamed

// Resumes [CollectionsRoomDataSource.clearCollections] and hands back its raw result.
class ClearCollectionsContinuation(
    val dataSource: CollectionsRoomDataSource,
) {
    /**
     * The data source result is passed through unchanged, with no mapping or error handling.
     */
    suspend fun invokeSuspend(): Any? = dataSource.clearCollections()
}
