package unnamed

/**
 * Language and user id are read again on every call.
 */
internal suspend fun CommunityApiDataSource.creatorResources(creatorId: Int, page: Int) =
    api.listCreatorResources(
        creatorId = creatorId,
        page = page,
        language = getLanguage(),
        userId = getUserId()
    )
