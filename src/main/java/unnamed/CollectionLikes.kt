package unnamed

/** One page of the liked resources, with its pagination; either may be null. */
data class CollectionLikes(
    val resources: List<CollectionResource>?,
    val pagination: Pagination?,
)
