package unnamed

/** Built by the dependency graph (case 162) from what it passes in. */
class MusicRepositoryImpl(
    val remoteSource: MusicRemoteSource,
) : MusicRepository
