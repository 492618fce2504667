/*
 * Adapts ModelDataSource to ModelRepository. Reads hand back the data source's flow unchanged.
 * Each write runs inside safeCall, and its DataResult is folded into a nullable DataError.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// Each write returns null on success, or the error of a failed call.
class ModelRepositoryImpl(
    val dataSource: ModelDataSource
) : ModelRepository {

    /**
     * This read is not wrapped in safeCall, so errors raised while collecting reach the collector.
     */
    override fun observeAll(): Flow<List<CollectionModel>> {
        return dataSource.getAll()
    }

    override suspend fun insertItem(item: CollectionModel): DataError? =
        when (val result = safeCall { dataSource.save(item) }) {
            is DataResult.Success -> null
            is DataResult.Failure -> result.error
        }

    override suspend fun updateItem(
        id: Int,
        title: String,
        description: String,
        logoUrl: String
    ): DataError? =
        when (val result = safeCall { dataSource.update(id, title, description, logoUrl) }) {
            is DataResult.Success -> null
            is DataResult.Failure -> result.error
        }

    /**
     * The list goes to the data source in one call, not item by item, so one failure yields a
     * single error.
     */
    override suspend fun insertAll(list: ArrayList<CollectionModel>): DataError? =
        when (val result = safeCall { dataSource.insertAll(list) }) {
            is DataResult.Success -> null
            is DataResult.Failure -> result.error
        }

    override suspend fun clearAll(): DataError? =
        when (val result = safeCall { dataSource.clearAll() }) {
            is DataResult.Success -> null
            is DataResult.Failure -> result.error
        }

    override suspend fun deleteById(id: Int): DataError? =
        when (val result = safeCall { dataSource.deleteById(id) }) {
            is DataResult.Success -> null
            is DataResult.Failure -> result.error
        }

}
