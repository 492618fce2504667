package unnamed

/** Built by the dependency graph (case 181) from what it passes in. */
class ScriptRepositoryImpl(
    val remoteSource: ScriptRemoteSource,
) : ScriptRepository
