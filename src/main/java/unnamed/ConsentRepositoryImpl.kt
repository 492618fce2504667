package unnamed

/** Built by the dependency graph (case 183) from what it passes in. */
class ConsentRepositoryImpl(
    val remoteSource: ConsentRemoteSource,
) : ConsentRepository
