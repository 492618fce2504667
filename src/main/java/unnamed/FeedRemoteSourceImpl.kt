package unnamed

/** Built by the dependency graph (case 132) from what it passes in. */
class FeedRemoteSourceImpl(
    val webApi: WebApi,
) : FeedRemoteSource
