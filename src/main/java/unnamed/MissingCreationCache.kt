package unnamed

/**
 * Creations the service reported as gone, kept in the local deleted_creations table so that
 * references to them are not fetched again.
 */
class MissingCreationCache(private val deletedCreations: PlaybackRepository) {
    suspend fun isMissing(creationId: String): Boolean = deletedCreations.findIds(creationId).isNotEmpty()

    suspend fun markMissing(creationId: String) {
        deletedCreations.insert(DeletedCreation(creationId, System.currentTimeMillis()))
    }
}
