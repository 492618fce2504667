package unnamed

/** Built by the dependency graph (case 223) from what it passes in. */
class VideoModifierRemoteSourceImpl(
    val apiService: FreepikApi,
) : VideoModifierRemoteSource
