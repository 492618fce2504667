package unnamed

/** Built by the dependency graph (case 63) from what it passes in. */
class FolderCollectionsLoader(
    val collections: CollectionsRepository,
    val contentStore: CollectionContentStore,
)
