package unnamed

/**
 * Each top-creators request sends the current language and user id.
 */
suspend fun CommunityApiDataSource.getCommunityTopCreators() =
    api.listTopCreators(language = getLanguage(), auxId = getUserId())
