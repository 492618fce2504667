package unnamed

/**
 * Returns the raw API result. The language and user id are read on each call.
 */
suspend fun styleCreationsCoroutine(owner: CommunityApiDataSource, styleId: Int): Any? =
    owner.api.getStyleCreations(
        styleId,
        owner.getLanguage(),
        owner.getUserId(),
    )
