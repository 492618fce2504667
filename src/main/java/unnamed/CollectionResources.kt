package unnamed

/** One page of a user collection's resources; data stays null when the response had none. */
data class CollectionResources(
    val data: List<CollectionResource>?,
    val meta: Pagination?,
)
