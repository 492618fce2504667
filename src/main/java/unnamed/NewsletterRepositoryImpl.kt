package unnamed

/** Built by the dependency graph (case 213) from what it passes in. */
class NewsletterRepositoryImpl(
    val remoteSource: NewsletterRemoteSource,
) : NewsletterRepository
