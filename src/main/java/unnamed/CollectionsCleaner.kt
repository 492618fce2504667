package unnamed

/** Clears the collections repository's data on logout; [tag] tells the graph's wrappers apart. */
class CollectionsCleaner(val repository: CollectionsRepository, val tag: Byte)
