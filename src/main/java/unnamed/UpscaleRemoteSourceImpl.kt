package unnamed

/** Built by the dependency graph (case 152) from what it passes in. */
class UpscaleRemoteSourceImpl(
    val publicApi: PublicApi,
) : UpscaleRemoteSource
