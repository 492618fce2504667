/*
 * Adds a reaction to a creation through the owner's API. It sends the owner's current folder as
 * the project, the fetched user id, and the folder reference and creation id as request
 * parameters.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.framework.remote.model.ProjectReactionRequestScheme

internal class LikeCreationCoroutine(
    private val owner: UserCollectionsAPIDataSource,
    private val folderReference: String,
    private val creationId: Long,
) {

    suspend operator fun invoke() {
        val response = owner.api.addProjectReaction(
            project = owner.folder.value.toRequestValue(),
            user = owner.fetchUserId(),
            params = ProjectReactionRequestScheme(
                references = folderReference,
                creationId = creationId,
            ),
        )

        // Only the raw response's success flag is checked, so every failure reaches the caller as
        // a generic Exception.
        if (!response.raw.isSuccessful) {
            throw Exception("Failed to like creation")
        }
    }
}
