package unnamed

/** Built by the dependency graph (case 196) from what it passes in. */
class MusicLibraryRepositoryImpl(
    val remoteSource: MusicLibraryRemoteSource,
) : MusicLibraryRepository
