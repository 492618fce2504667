package unnamed

/** Built by the dependency graph (case 129) from what it passes in. */
class FavoritesRepositoryImpl(
    val remoteSource: FavoritesRemoteSource,
    val companyAdapter: EntryPointAdapter,
) : FavoritesRepository
