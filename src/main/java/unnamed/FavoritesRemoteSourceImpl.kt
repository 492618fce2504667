package unnamed

/** Built by the dependency graph (case 130) from what it passes in. */
class FavoritesRemoteSourceImpl(
    val publicApi: PublicApi,
) : FavoritesRemoteSource
