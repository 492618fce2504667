/*
 * Wraps each CollectionsDao call in safeCall and reduces the Outcome to a nullable DataError. A
 * call returns null on success and the failure's error otherwise, so callers learn only whether
 * the call failed.
 */
package unnamed

import java.util.ArrayList

class CatalogRepository(
    val source: CollectionsDao,
) : CatalogDataSource {
    /**
     * getAll goes straight to FlowAdapter without safeCall, so failures from it are not mapped to
     * DataError here.
     */
    override fun observeAll() = FlowAdapter(source.getAll(), 5.toByte())

    /**
     * Any value carried by Success is discarded.
     */
    override suspend fun fetchById(id: Int): DataError? =
        when (val outcome = safeCall { source.getById(id) }) {
            is Outcome.Success -> null
            is Outcome.Failure -> outcome.error
        }

    override suspend fun fetchDetails(catalog: CollectionEntity): DataError? =
        when (val outcome = safeCall { source.getDetails(catalog) }) {
            is Outcome.Success -> null
            is Outcome.Failure -> outcome.error
        }

    override suspend fun fetchFiltered(
        type: Int,
        group: String?,
        subgroup: String?,
        search: String?,
    ): DataError? =
        when (val outcome = safeCall { source.getFiltered(type, group, subgroup, search) }) {
            is Outcome.Success -> null
            is Outcome.Failure -> outcome.error
        }

    override suspend fun fetchCount(): DataError? =
        when (val outcome = safeCall { source.getCount() }) {
            is Outcome.Success -> null
            is Outcome.Failure -> outcome.error
        }

    /**
     * This writes rather than reads: the whole list goes to saveAll in one call, and a failure
     * yields one DataError for the batch.
     */
    override suspend fun fetchAll(items: ArrayList<CollectionEntity>): DataError? =
        when (val outcome = safeCall { source.saveAll(items) }) {
            is Outcome.Success -> null
            is Outcome.Failure -> outcome.error
        }
}
