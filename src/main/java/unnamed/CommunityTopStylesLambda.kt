/*
 * Requests top community styles from the API with the source's language and user id.
 */
package unnamed

class CommunityTopStylesLambda(
    private val dataSource: CommunityApiDataSource
) {
    suspend operator fun invoke(): Any? {
        return dataSource.api.getTopCommunityStyles(
            dataSource.getLanguage(),
            dataSource.getUserId()
        )
    }
}
