package unnamed

/** Built by the dependency graph (case 193) from what it passes in. */
class EffectsRepositoryImpl(
    val remoteSource: EffectsRemoteSource,
) : EffectsRepository
