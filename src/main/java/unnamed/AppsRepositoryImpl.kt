package unnamed

/** Built by the dependency graph (case 136) from what it passes in. */
class AppsRepositoryImpl(
    val localSource: AppsLocalSource,
    val remoteSource: AppsRemoteSource,
) : AppsRepository
