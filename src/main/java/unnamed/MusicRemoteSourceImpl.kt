package unnamed

/** Built by the dependency graph (case 163) from what it passes in. */
class MusicRemoteSourceImpl(
    val apiService: FreepikApi,
) : MusicRemoteSource
