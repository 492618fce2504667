package unnamed

/**
 * Returns the raw API result. styleName and fetchLong are read on each call.
 */
suspend fun styleCreationsCoroutine(owner: CommunityApiDataSource, styleId: Int): Any? =
    owner.api.getStyleCreations(
        styleId,
        owner.styleName(),
        owner.fetchLong(),
    )
