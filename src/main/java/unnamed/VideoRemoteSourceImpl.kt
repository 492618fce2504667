package unnamed

/** Built by the dependency graph (case 156) from what it passes in. */
class VideoRemoteSourceImpl(
    val publicApi: PublicApi,
) : VideoRemoteSource
