/*
 * Fetches top community creators using the current language and a Long user id.
 */
package unnamed

suspend fun CommunityApiDataSource.communityTopCreatorsCoroutine() =
    api.getTopCommunityCreators(getLanguage(), getUserId().toLong())
