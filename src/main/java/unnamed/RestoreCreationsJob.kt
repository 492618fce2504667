/*
 * Asks the trash API to restore all given item ids in one request. When the raw response is not
 * successful it throws IllegalStateException with the HTTP status code; on success it returns
 * nothing.
 */
package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.SoftDeleteRequestScheme

internal class RestoreCreationsJob(
    private val clientProvider: TrashApiDataSource,
    private val itemIds: List<Long>
) {

    suspend operator fun invoke() {
        val response = clientProvider.api.restoreTrashed(
            SoftDeleteRequestScheme(
                itemIds
            )
        )

        if (!response.raw.isSuccessful) {
            throw IllegalStateException(
                "Failed to restore creations: ${response.raw.code}"
            )
        }
    }
}
