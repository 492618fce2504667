/*
 * Requests one page of a creator's resources, adding the current language and user id.
 */
package unnamed

internal suspend fun CommunityApiDataSource.creatorResources(creatorId: Int, page: Int) =
    api.getCreatorResources(
        creatorId = creatorId,
        page = page,
        lang = getLanguage(),
        userId = getUserId()
    )
