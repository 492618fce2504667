package unnamed

/**
 * Suspending operations on Bookmark entries, with paging by a Long offset.
 */
interface PlaybackRepository {
    suspend fun fetchPage(offset: Long): PageResult<Bookmark>

    suspend fun findByQuery(query: String): List<Bookmark>?

    suspend fun getDetails(): Flow<Int>

    suspend fun deleteEntry()

    suspend fun updateEntry(bookmark: Bookmark)

    suspend fun saveAll(items: ArrayList<Bookmark>)

    suspend fun syncList(resources: ArrayList<Bookmark>): Boolean?

}
