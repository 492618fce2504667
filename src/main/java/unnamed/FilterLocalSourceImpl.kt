package unnamed

/** Built by the dependency graph (case 80) from what it passes in. */
class FilterLocalSourceImpl(
    val filterDao: FilterDao,
) : FilterLocalSource
