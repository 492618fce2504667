package unnamed

/** Built by the dependency graph (case 191) from what it passes in. */
class GalleryRemoteSource(
    val apiService: FreepikApi,
    val linkProvider: LinkProvider,
    val userRefresher: UserRefresher,
)
