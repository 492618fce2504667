package unnamed

/** Built by the dependency graph (case 194) from what it passes in. */
class EffectsRemoteSourceImpl(
    val apiService: FreepikApi,
    val styleRemoteSource: StyleRemoteSource,
    val companyLinkProvider: LinkProvider,
    val userFlags: UserFlags,
    val workspaceSwitcher: WorkspaceSwitcher,
) : EffectsRemoteSource
