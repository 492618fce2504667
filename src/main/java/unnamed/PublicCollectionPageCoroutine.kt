/*
 * Fetches page `page` of public collection `id` through the data source's API and converts it with
 * asDomainModel.
 */
package unnamed

class PublicCollectionPageCoroutine(
    private val dataSource: PublicPublicCollectionsDataSourceImpl,
    private val id: Int,
    private val page: Int
) {
    suspend operator fun invoke(): PublicPublicCollectionDTO = dataSource.videoApi
        .getPublicCollection(id, page)
        .asDomainModel()
}
