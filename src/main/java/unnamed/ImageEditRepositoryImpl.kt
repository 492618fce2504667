package unnamed

/** Built by the dependency graph (case 153) from what it passes in. */
class ImageEditRepositoryImpl(
    val remoteSource: ImageEditRemoteSource,
) : ImageEditRepository
