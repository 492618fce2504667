/*
 * Deletes a folder through the API and hands any unsuccessful raw response to
 * ErrorUtils.throwIllegalState.
 */
package unnamed

internal suspend fun deleteFolderCoroutine(dataSource: ProjectsApiDataSource, reference: String) {
    val response = dataSource.api.deleteFolder(reference, null, null)
    if (!response.raw.isSuccessful) {
        ErrorUtils.throwIllegalState("Failed to delete folder")
    }
}
