package unnamed

/** Built by the dependency graph (case 206) from what it passes in. */
class PromoRepositoryImpl(
    val remoteSource: PromoRemoteSource,
) : PromoRepository
