package unnamed

/** Built by the dependency graph (case 173) from what it passes in. */
class SoundRepositoryImpl(
    val remoteSource: SoundRemoteSource,
) : SoundRepository
