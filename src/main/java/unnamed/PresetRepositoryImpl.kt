package unnamed

/** Built by the dependency graph (case 227) from what it passes in. */
class PresetRepositoryImpl(
    val remoteSource: PresetRemoteSource,
) : PresetRepository
