package unnamed

/**
 * The suspending calls return Any?, so callers cast their results.
 */
interface ApiDataSource {
    suspend fun fetchItems(): Any?

    fun createRequest(apiKey: String, requestUrl: String): DraftVideoValidation

    suspend fun submitRequest(
        username: String,
        requestUrl: String,
        version: VideoSource,
        intensity: Double,
        items: VideoTrimRange,
    ): Any?

    fun observeItems(items: VideoModifierInput): DraftVideoValidation
}
