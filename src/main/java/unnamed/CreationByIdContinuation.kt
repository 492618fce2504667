/*
 * Fetches one creation by id through the data source's API in a suspending call, then maps the
 * response scheme to the domain Creation.
 */
package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme

internal class CreationByIdContinuation(
    private val dataSource: UserCollectionsAPIDataSource,
    private val creationId: Long,
) {
    suspend operator fun invoke(): Creation {
        val response: CreationScheme = dataSource.api.getCreationById(creationId)
        return response.toDomain()
    }
}
