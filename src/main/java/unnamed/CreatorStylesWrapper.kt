package unnamed

/** One page of a creator's styles, with its pagination (built by CreatorStylesResponseScheme.toDomain). */
data class CreatorStylesWrapper(
    val styles: List<CommunityStyle>,
    val pagination: Pagination,
)
