package unnamed

/**
 * One page of community creations: the creations and the page's pagination (built by
 * CommunityCreationsResponseScheme.toDomain).
 */
data class CommunityCreations(
    val data: List<GenerationParams>,
    val meta: Pagination,
)
