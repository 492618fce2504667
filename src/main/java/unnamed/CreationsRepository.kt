package unnamed

/** A graph binding: the user's creations. */
interface CreationsRepository {
    /** True when the creation was deleted. */
    suspend fun deleteCreation(creationId: String): Boolean

    suspend fun refresh()

    /** Asks the service to run a failed creation again; true when it was accepted. */
    suspend fun retryCreation(creationId: Long): Boolean

    /** Marks or unmarks a creation as one of the user's favourites in the project [folderReference]; true when it was accepted. */
    suspend fun setFavorite(creationId: Long, favorite: Boolean, folderReference: String? = null): Boolean
}
