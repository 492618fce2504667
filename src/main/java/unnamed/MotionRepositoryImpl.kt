package unnamed

/** Built by the dependency graph (case 144) from what it passes in. */
class MotionRepositoryImpl(
    val remoteSource: MotionRemoteSource,
) : MotionRepository
