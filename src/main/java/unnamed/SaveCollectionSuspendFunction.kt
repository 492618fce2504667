/*
 * Converts the collection with toDetailModel and inserts the result through dataSource.
 */
package unnamed

internal suspend fun CollectionsRoomDataSource.saveCollection(
    collection: CollectionModel,
) {
    dataSource.insertCollection(collection.toDetailModel())
}
