package unnamed

/** Built by the dependency graph (case 154) from what it passes in. */
class ImageEditRemoteSourceImpl(
    val publicApi: PublicApi,
) : ImageEditRemoteSource
