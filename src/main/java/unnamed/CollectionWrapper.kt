/*
 * Pairs an optional collection detail with optional pagination; both default to null.
 */
package unnamed

data class CollectionWrapper(
    val collection: CollectionDetail? = null,
    val pagination: Pagination? = null,
)
