package unnamed

/**
 * Both fields are optional and default to null.
 */
data class CollectionWrapper(
    val collection: ItemCollection? = null,
    val pagination: Pagination? = null,
)
