/*
 * Deletes the collection with the stored id through the data source's collections DAO when
 * invoked.
 */
package unnamed

class DeleteCollectionSuspend(
    private val dataSource: CollectionsRoomDataSource,
    private val collectionId: Int,
) {
    suspend operator fun invoke() {
        dataSource.collectionsDao.deleteCollection(
            collectionId
        )
    }
}
