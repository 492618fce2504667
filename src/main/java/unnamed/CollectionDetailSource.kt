package unnamed

/**
 * The signed-in user's collection on the remote service: its detail (requested with the first
 * page), its pages of resources, and the edits the detail screen makes.
 */
interface CollectionDetailSource {
    suspend fun fetchRemaining(collectionId: Int): ResultWrapper<CollectionDetail>

    suspend fun fetchDetail(collectionId: Int, page: Int): ResultWrapper<CollectionPage>

    /** Null when the collection was saved, else the error. */
    suspend fun editCollection(id: Int, name: String, description: String, type: String): ApiError?

    /** Null when the collection was deleted, else the error. */
    suspend fun deleteCollection(id: Int): ApiError?

    /** Null when the resource was taken out of the collection, else the error. */
    suspend fun removeResource(collectionId: Int, resourceId: Int): ApiError?
}
