package unnamed

/** One page of the user's collections, with its pagination (null when the reply had none). */
data class CollectionsPage(
    val collections: List<CollectionModel>,
    val pagination: Pagination?,
)
