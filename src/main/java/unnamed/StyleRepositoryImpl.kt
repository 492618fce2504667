package unnamed

/** Built by the dependency graph (case 67) from what it passes in. */
class StyleRepositoryImpl(
    val remoteSource: StyleRemoteSource,
)
