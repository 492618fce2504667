package unnamed

/** Built by the dependency graph (case 202) from what it passes in. */
class ReferralRemoteSourceImpl(
    val publicApi: PublicApi,
) : ReferralRemoteSource
