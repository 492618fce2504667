/*
 * Reads the user id from the primary repository, then tags it with this resource's id through the
 * secondary scope.
 */
package unnamed

internal suspend fun ResourceDetailsFragmentViewModel.fetchResourcesUserInfo() {
    val tagList = listOf(resourceId)
    val userId = scope.primary.repository.getUserId()
    scope.secondary.addTagsToResource(userId, tagList)
}
