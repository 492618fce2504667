package unnamed

/** A graph binding, built as FilterLocalSourceImpl: the search filters kept on the device. */
interface FilterLocalSource {
    /** The stored filters, or null when none were saved yet. */
    suspend fun loadFilters(): SearchFilters?

    suspend fun saveFilters(filters: SearchFilters)
}
