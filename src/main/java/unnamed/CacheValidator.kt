/*
 * Moves an item by reference and refetches history only when the move succeeded and the reference
 * matched the current folder's.
 */
package unnamed

class CacheValidator(
    val repository: ProjectsRemoteService
) {
    suspend fun resolveCache(reference: String): Any? {
        val currentFolder = repository.getFolders()
        // A null folder gives false here.
        val isCurrent = currentFolder?.reference == reference
        val result = repository.moveItem(reference)
        if (result is ApiResult.Success && isCurrent) {
            repository.fetchHistory()
        }
        return result
    }

}
