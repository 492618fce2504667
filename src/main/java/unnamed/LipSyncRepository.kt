package unnamed

/** Built by the dependency graph (case 179) from what it passes in. */
class LipSyncRepository(
    val remoteSource: LipSyncRemoteSource,
)
