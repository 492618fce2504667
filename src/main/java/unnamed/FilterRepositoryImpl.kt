package unnamed

/** Built by the dependency graph (case 79) from what it passes in. */
class FilterRepositoryImpl(
    val localSource: FilterLocalSource,
)
