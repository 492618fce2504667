package unnamed

/**
 * Carries a ResourceProvider and a FilterItemFactory together as one value.
 */
class ResultPair(val first: ResourceProvider, val second: FilterItemFactory)
