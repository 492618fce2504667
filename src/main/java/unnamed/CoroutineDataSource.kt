/*
 * Adapts a UserResourceDao to CollectionCache by running each DAO call through safeCall. The
 * resulting ResultWrapper becomes null on success or the failure's DataError. getAllFlow wraps the
 * DAO's getAll result in a MappedFlow without safeCall.
 */
package unnamed

class CoroutineDataSource(
    private val dataSource: UserResourceDao,
) : CollectionCache {
    override suspend fun load(): DataError? {
        // Any value the load returns is discarded, since only success or failure matters.
        return when (val result = safeCall { dataSource.load() }) {
            is ResultWrapper.Success -> result.value.let { null }
            is ResultWrapper.Failure -> result.error
        }
    }

    override suspend fun update(list: List<Resource>): DataError? {
        return when (val result = safeCall { dataSource.update(list) }) {
            is ResultWrapper.Success -> null
            is ResultWrapper.Failure -> result.error
        }
    }

    override suspend fun delete(query: Int): DataError? {
        return when (val result = safeCall { dataSource.delete(query) }) {
            is ResultWrapper.Success -> result.value.let { null }
            is ResultWrapper.Failure -> result.error
        }
    }

    override fun getAllFlow(): MappedFlow {
        return MappedFlow(dataSource.getAll())
    }

}
