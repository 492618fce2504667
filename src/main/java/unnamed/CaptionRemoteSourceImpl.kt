package unnamed

/** Built by the dependency graph (case 165) from what it passes in. */
class CaptionRemoteSourceImpl(
    val publicApi: PublicApi,
) : CaptionRemoteSource
