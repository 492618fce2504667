/*
 * Requests the creations for a style id, sending the data source's language and its user id
 * converted to Long.
 */
package unnamed

class StyleCreationsFetcher(private val dataSource: CommunityApiDataSource, private val styleId: Int){
    suspend operator fun invoke(): Any = dataSource.api.getStyleCreations(styleId, dataSource.getLanguage(), dataSource.getUserId().toLong())
}
