/*
 * Fetches community style info for a fixed style id, sending the data source's current language
 * and its user id widened to Long.
 */
package unnamed

class StyleInfoFetcher(
    private val dataSource: CommunityApiDataSource,
    private val styleId: Int,
) {
    suspend operator fun invoke() =
        dataSource.api.getCommunityStyleInfo(
            id = styleId,
            lang = dataSource.getLanguage(),
            userId = dataSource.getUserId().toLong(),
        )
}
