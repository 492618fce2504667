package unnamed

/**
 * Every operation returns a Result wrapping a state that may be null.
 */
interface CreationDataSource {
    val state: kotlinx.coroutines.flow.StateFlow<CreationDataState?>
    suspend fun load(): Result<CreationDataState?>
    suspend fun fetchPage(page: Int, limit: Int): Result<CreationDataState?>
    suspend fun refresh(): Result<CreationDataState?>
    suspend fun fetchItem(id: String): Result<CreationDataState?>
}

/** The state a creation data source hands back: one loaded page of creations (PageData). */
typealias CreationDataState = PageData
