package unnamed

/** Built by the dependency graph (case 131) from what it passes in. */
class FeedRepositoryImpl(
    val remoteSource: FeedRemoteSource,
) : FeedRepository
