package unnamed

/** Built by the dependency graph (case 214) from what it passes in. */
class NewsletterRemoteSourceImpl(
    val apiService: FreepikApi,
) : NewsletterRemoteSource
