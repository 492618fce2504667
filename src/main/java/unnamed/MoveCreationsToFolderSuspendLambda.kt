/*
 * Moves the listed creations into the destination folder with one suspending API call, sending the
 * ids wrapped in a MoveToFolderRequestScheme.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.MoveToFolderRequestScheme

class MoveCreationsToFolderSuspendLambda(
    private val dataSource: ProjectsApiDataSource,
    private val destinationReference: String,
    private val creationIds: List<Long>
) {
    suspend operator fun invoke() = dataSource.api.moveToFolder(
        destinationReference,
        MoveToFolderRequestScheme(creationIds)
    )
}
