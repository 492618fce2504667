/*
 * Keeps a small store of lowercased search queries behind the ItemCollection DAO. Every operation
 * runs one DAO call inside try/catch and wraps the result in Either. put lowercases the query with
 * the default locale and pairs it with the caller's Long in a HistorySearchQuery2. keys maps each
 * stored item back to a HistorySearchQuery that holds only its query text.
 */
package unnamed

import java.util.Locale

/**
 * Each operation returns Left(SuggestionModel.Error) instead of throwing.
 */
interface CacheStore {

    fun put(query: HistorySearchQuery, l: Long): Either<SuggestionModel, Long>

    fun clear(): Either<SuggestionModel, Int>

    fun remove(query: String): Either<SuggestionModel, Int>

    fun keys(): Either<SuggestionModel, List<HistorySearchQuery>>

    class CacheStoreImpl(
        private val dao: ItemCollection
    ): BaseCreationsRepository(), CacheStore {

        // Returns the Long from dao.itemId for the new entry. Because stored text is lowercased,
        // "Cats" and "cats" become the same stored string.
        override fun put(query: HistorySearchQuery, l: Long): Either<SuggestionModel, Long> {
            return try {
                // make room when the store is full
                if (dao.size() >= 5) {
                    // Runs only when the DAO already holds five or more entries; the count it
                    // returns is discarded.
                    dao.count()
                }

                Either.Right(dao.itemId(HistorySearchQuery2(
                    query.query.lowercase(Locale.getDefault()),
                    l
                )))
            } catch (e: Exception) {
                Either.Left(SuggestionModel.Error)
            }
        }

        override fun clear(): Either<SuggestionModel, Int> {
            return try {
                Either.Right(dao.clear())
            } catch (e: Exception) {
                Either.Left(SuggestionModel.Error)
            }
        }

        override fun remove(query: String): Either<SuggestionModel, Int> {
            return try {
                // Returns the Int from dao.indexOfKey for the raw query, which is not lowercased
                // here.
                Either.Right(dao.indexOfKey(query))
            } catch (e: Exception) {
                Either.Left(SuggestionModel.Error)
            }
        }

        override fun keys(): Either<SuggestionModel, List<HistorySearchQuery>> {
            return try {
                Either.Right(dao.items().map {
                    // Only the query text is carried over; the stored Long is dropped.
                    HistorySearchQuery(it.query)
                })
            } catch (e: Exception) {
                Either.Left(SuggestionModel.Error)
            }
        }
    }
}
