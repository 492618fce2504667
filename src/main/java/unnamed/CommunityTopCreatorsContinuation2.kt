/*
 * Fetches top community creators for the current language and user id.
 */
package unnamed

suspend fun CommunityApiDataSource.getCommunityTopCreators() =
    api.getTopCommunityCreators(lang = getLanguage(), userId = getUserId())
