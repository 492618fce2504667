package unnamed

/** The page of a collection's rows that GetCollectionDetailForViewUseCase turns into items. */
data class CollectionPage(
    val items: List<CollectionResource>?,
    val pagination: Pagination?,
)
