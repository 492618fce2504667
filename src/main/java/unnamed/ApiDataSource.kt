package unnamed

/**
 * The suspending calls return Any?, so callers cast their results.
 */
interface ApiDataSource {
    suspend fun fetchItems(): Any?

    fun createRequest(apiKey: String, requestUrl: String): kotlinx.coroutines.flow.Flow<*>

    suspend fun submitRequest(
        username: String,
        requestUrl: String,
        version: VideoSource,
        intensity: Double,
        items: VideoTrimRange?,
    ): Any?

    fun observeItems(items: VideoModifierInput): kotlinx.coroutines.flow.Flow<*>

    /** The URL of a video source (a previous creation's is fetched by its identifier). */
    suspend fun resolveVideoSource(source: VideoSource): Any?

    /** The folder results are saved to by default; the root of the modifier's folder picker. */
    suspend fun getDefaultDownloadsFolder(): FolderItem?
}
