package unnamed

/** Built by the dependency graph (case 112) from what it passes in. */
class SupportRepositoryImpl(
    val remoteSource: SupportRemoteSource,
) : SupportRepository
