package unnamed

/** Built by the dependency graph (case 18) from what it passes in. */
class SearchCleaner(
    val searchRepository: SearchRepository,
    val tag: Byte,
)
