package unnamed

/** Built by the dependency graph (case 65) from what it passes in. */
class EditorRepositoryImpl(
    val remoteSource: EditorRemoteSource,
    val collections: CollectionsRepository,
) : EditorRepository
