/*
 * Fetches a community style's detail by identifier, passing the data source's current language and
 * user id along to the API call.
 */
package unnamed

suspend fun communityStyleByIdentifierCoroutine(
    dataSource: CommunityApiDataSource,
    identifier: String
): Any? {
    val language = dataSource.getLanguage()
    val userId = dataSource.getUserId()

    return dataSource.api.getCommunityStyleDetail(identifier, language, userId)
}
