package unnamed

/**
 * A creation the user deleted (table `deleted_creations`), kept so that a later sync does not
 * bring it back. deletedAt is in epoch milliseconds.
 */
data class DeletedCreation(
    val creationId: String,
    val deletedAt: Long,
)
