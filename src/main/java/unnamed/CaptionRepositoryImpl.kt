package unnamed

/** Built by the dependency graph (case 164) from what it passes in. */
class CaptionRepositoryImpl(
    val remoteSource: CaptionRemoteSource,
) : CaptionRepository
