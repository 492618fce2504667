/*
 * Sends the collection ids to the trash purge endpoint in one request; a non-success result throws
 * IllegalStateException carrying the response's message.
 */
package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.SoftDeleteRequestScheme

class PurgeCreationsInvoker(
    private val dataSource: TrashApiDataSource,
    private val collectionIds: List<Long>
) {
    suspend operator fun invoke() {
        val response = dataSource.api.purgeTrashed(SoftDeleteRequestScheme(collectionIds))

        if (response.result.isSuccess) return
        error("Failed to purge creations: " + response.result.message)
    }
}
