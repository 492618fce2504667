package unnamed

/** Built by the dependency graph (case 84) from what it passes in. */
class SearchRemoteSourceImpl(
    val apiService: FreepikApi,
) : SearchRemoteSource
