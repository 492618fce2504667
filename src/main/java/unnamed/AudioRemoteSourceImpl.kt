package unnamed

/** Built by the dependency graph (case 159) from what it passes in. */
class AudioRemoteSourceImpl(
    val apiService: FreepikApi,
    val storageService: StorageService,
) : AudioRemoteSource
