package unnamed

import java.util.Locale

/**
 * Each operation returns Failure(SuggestionModel.Error) instead of throwing.
 */
interface CacheStore {

    fun put(query: HistorySearchQuery, l: Long): Result2<SuggestionModel, Long>

    fun clear(): Result2<SuggestionModel, Int>

    fun remove(query: String): Result2<SuggestionModel, Int>

    fun keys(): Result2<SuggestionModel, List<HistorySearchQuery>>

    class CacheStoreImpl(
        private val dao: ItemCollection
    ): BaseCreationsRepository(), CacheStore {

        override fun put(query: HistorySearchQuery, l: Long): Result2<SuggestionModel, Long> {
            return try {
                // make room when the store is full
                if (dao.size() >= 5) {
                    dao.count()
                }

                // Lowercased with the default locale, so case variants of a query store the same
                // text, and the result can differ by locale, as in Turkish.
                Result2.Success(dao.itemId(HistorySearchQuery2(
                    query.query.lowercase(Locale.getDefault()),
                    l
                )))
            } catch (e: Exception) {
                Result2.Failure(SuggestionModel.Error)
            }
        }

        override fun clear(): Result2<SuggestionModel, Int> {
            return try {
                Result2.Success(dao.clear())
            } catch (e: Exception) {
                Result2.Failure(SuggestionModel.Error)
            }
        }

        override fun remove(query: String): Result2<SuggestionModel, Int> {
            return try {
                Result2.Success(dao.indexOfKey(query))
            } catch (e: Exception) {
                Result2.Failure(SuggestionModel.Error)
            }
        }

        override fun keys(): Result2<SuggestionModel, List<HistorySearchQuery>> {
            return try {
                // Only the query text is kept; the Long stored with it is dropped.
                Result2.Success(dao.items().map {
                    HistorySearchQuery(it.query)
                })
            } catch (e: Exception) {
                Result2.Failure(SuggestionModel.Error)
            }
        }
    }
}
