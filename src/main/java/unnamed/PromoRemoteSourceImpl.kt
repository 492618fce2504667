package unnamed

/** Built by the dependency graph (case 207) from what it passes in. */
class PromoRemoteSourceImpl(
    val publicApi: PublicApi,
) : PromoRemoteSource
