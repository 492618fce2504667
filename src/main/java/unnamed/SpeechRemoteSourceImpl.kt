package unnamed

/** Built by the dependency graph (case 189) from what it passes in. */
class SpeechRemoteSourceImpl(
    val publicApi: PublicApi,
) : SpeechRemoteSource
