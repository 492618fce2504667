/*
 * Sends a folder update to the remote source and maps the reply to a domain Folder. A successful
 * reply with no body yields a Folder built from the requested name and the reference. A failure
 * throws IllegalStateException with the result's error message.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme

class UpdateFolderCoroutine(
    private val repository: ProjectsApiDataSource,
) {
    /**
     * Updates folder in remote service
     */
    suspend operator fun invoke(
        reference: String,
        request: UpdateFolderRequestScheme,
    ): Folder {
        val folderResponse = repository.remoteSource.updateFolder(reference, request, null, null)

        if (folderResponse.result.isSuccessful) {
            return folderResponse.body?.toDomain()
                ?: repository.newFolderItem(name = request.name, folderId = reference)
        } else {
            error("Failed to update folder: ${folderResponse.result.errorMessage}")
        }
    }
}
