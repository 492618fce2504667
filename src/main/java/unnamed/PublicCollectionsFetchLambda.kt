/*
 * Fetches one page of a public collection by id and maps it to its domain model.
 */
package unnamed

class PublicCollectionsFetchLambda(
    private val owner: PublicPublicCollectionsDataSourceImpl,
    private val id: Int,
    private val page: Int
) {
    suspend operator fun invoke() = owner.store.getPublicCollection(id, page).asDomainModel()
}
