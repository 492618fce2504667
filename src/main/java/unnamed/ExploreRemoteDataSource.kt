/*
 * Suspending remote contract for paged collection lists, paged items of one collection, one
 * collection's details and saving selections.
 */
package unnamed

interface ExploreRemoteDataSource {
    suspend fun fetchPage(endpoint: String, page: Int): List<Collection>
    suspend fun fetchItems(collectionId: String, type: String, page: Int): List<Resource>
    /**
     * Null is a possible result here, so callers must handle a collection that has no details.
     */
    suspend fun fetchDetails(providerId: String): Collection?
    suspend fun saveSelections(collections: ArrayList<Collection>)
}
