package unnamed

/** Built by the dependency graph (case 110) from what it passes in. */
class StylesRepositoryImpl(
    val remoteSource: StylesRemoteSource,
) : StylesRepository
