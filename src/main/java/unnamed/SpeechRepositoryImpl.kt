package unnamed

/** Built by the dependency graph (case 188) from what it passes in. */
class SpeechRepositoryImpl(
    val remoteSource: SpeechRemoteSource,
) : SpeechRepository
