/*
 * Converts a Collection to its Room form and inserts it through source.
 */
package unnamed

internal suspend fun CollectionsRoomDataSource.saveCollection(collection: Collection) {
    val roomCollection: RoomCollection = collection.toRoomCollection()
    source.insert(roomCollection)
}
