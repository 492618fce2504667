package unnamed

/** Built by the dependency graph (case 182) from what it passes in. */
class ScriptRemoteSourceImpl(
    val apiService: FreepikApi,
) : ScriptRemoteSource
