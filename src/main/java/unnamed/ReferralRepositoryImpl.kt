package unnamed

/** Built by the dependency graph (case 201) from what it passes in. */
class ReferralRepositoryImpl(
    val remoteSource: ReferralRemoteSource,
    val localSource: ReferralLocalSource,
) : ReferralRepository
