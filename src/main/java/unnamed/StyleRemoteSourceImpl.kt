package unnamed

/** Built by the dependency graph (case 68) from what it passes in. */
class StyleRemoteSourceImpl(
    val apiService: FreepikApi,
) : StyleRemoteSource
