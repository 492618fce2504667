package unnamed

/** Built by the dependency graph (case 158) from what it passes in. */
class AudioRepositoryImpl(
    val remoteSource: AudioRemoteSource,
) : AudioRepository
