package unnamed

/** Built by the dependency graph (case 217) from what it passes in. */
class FeedbackRepositoryImpl(
    val remoteSource: FeedbackRemoteSource,
) : FeedbackRepository
