package unnamed

/** Built by the dependency graph (case 174) from what it passes in. */
class SoundRemoteSourceImpl(
    val apiService: FreepikApi,
) : SoundRemoteSource
