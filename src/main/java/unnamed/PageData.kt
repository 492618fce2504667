package unnamed

/** One loaded page of creations with the pagination it came with (null when the API sent none). */
data class PageData(
    val items: List<Creation>,
    val pagination: Pagination?,
)
