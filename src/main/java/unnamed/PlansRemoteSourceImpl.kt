package unnamed

/** Built by the dependency graph (case 205) from what it passes in. */
class PlansRemoteSourceImpl(
    val publicApi: PublicApi,
) : PlansRemoteSource
