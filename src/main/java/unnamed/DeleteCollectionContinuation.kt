/*
 * When invoked as a suspend function, deletes one collection by its id through the DAO.
 */
package unnamed

internal class DeleteCollectionContinuation(
    private val source: CollectionsDao,
    private val collectionId: Int,
) {
    suspend operator fun invoke() {
        source.deleteCollectionById(collectionId)
    }
}
