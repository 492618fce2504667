package unnamed

/** The stock searches the user made, newest kept by the DAO's table. */
interface SearchHistoryRepository {
    fun history(): List<HistorySearchQuery2>

    /** Saves [query] now; a query already saved is replaced with the new time. */
    fun save(query: String): Long

    fun delete(query: String): Int

    fun deleteAll(): Int

    class Default(private val dao: SearchHistoryDao) : SearchHistoryRepository {
        override fun history(): List<HistorySearchQuery2> = dao.items()

        override fun save(query: String): Long = dao.itemId(HistorySearchQuery2(query, System.currentTimeMillis()))

        override fun delete(query: String): Int = dao.indexOfKey(query)

        override fun deleteAll(): Int = dao.clear()
    }
}
