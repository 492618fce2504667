package unnamed

/** Built by the dependency graph (case 155) from what it passes in. */
class VideoRepositoryImpl(
    val remoteSource: VideoRemoteSource,
) : VideoRepository
