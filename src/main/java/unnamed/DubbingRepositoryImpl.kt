package unnamed

/** Built by the dependency graph (case 177) from what it passes in. */
class DubbingRepositoryImpl(
    val remoteSource: DubbingRemoteSource,
) : DubbingRepository
