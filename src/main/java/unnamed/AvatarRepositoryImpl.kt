package unnamed

/** Built by the dependency graph (case 225) from what it passes in. */
class AvatarRepositoryImpl(
    val remoteSource: AvatarRemoteSource,
) : AvatarRepository
