package unnamed

/** Built by the dependency graph (case 204) from what it passes in. */
class PlansRepositoryImpl(
    val remoteSource: PlansRemoteSource,
) : PlansRepository
