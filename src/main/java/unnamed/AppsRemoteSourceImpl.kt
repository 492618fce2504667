package unnamed

/** Built by the dependency graph (case 138) from what it passes in. */
class AppsRemoteSourceImpl(
    val apiService: FreepikApi,
) : AppsRemoteSource
