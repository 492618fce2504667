package unnamed

/** Built by the dependency graph (case 184) from what it passes in. */
class ConsentRemoteSourceImpl(
    val publicApi: PublicApi,
) : ConsentRemoteSource
