package unnamed

/** Built by the dependency graph (case 111) from what it passes in. */
class StylesRemoteSourceImpl(
    val apiService: FreepikApi,
) : StylesRemoteSource
