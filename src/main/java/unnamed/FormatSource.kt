package unnamed

interface FormatSource {
    /**
     * Both return Any?, so callers must check the type of the result.
     */
    suspend fun fetchFormats(): Any?
    suspend fun fetchFormatsCached(): Any?
}
