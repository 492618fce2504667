/*
 * Holds the credential, refresh value, id and page for one request. When invoked, it suspends on
 * the API's getCollectionResources with them and returns the result untyped.
 */
package unnamed

class CollectionResourcesAction(
    private val dataSource: UserCollectionsAPIDataSource,
    private val credential: String,
    private val refresh: String,
    private val id: Int,
    private val page: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        dataSource.api.getCollectionResources(credential, refresh, id, page)
}
