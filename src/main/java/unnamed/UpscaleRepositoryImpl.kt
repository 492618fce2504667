package unnamed

/** Built by the dependency graph (case 151) from what it passes in. */
class UpscaleRepositoryImpl(
    val remoteSource: UpscaleRemoteSource,
) : UpscaleRepository
