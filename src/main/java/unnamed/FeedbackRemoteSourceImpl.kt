package unnamed

/** Built by the dependency graph (case 218) from what it passes in. */
class FeedbackRemoteSourceImpl(
    val apiService: FreepikApi,
) : FeedbackRemoteSource
