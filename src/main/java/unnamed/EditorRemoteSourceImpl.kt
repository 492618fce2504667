package unnamed

/** Built by the dependency graph (case 66) from what it passes in. */
class EditorRemoteSourceImpl(
    val apiService: FreepikApi,
    val requestMapper: EditorRequestMapper,
    val applicationResolver: ApplicationResolver,
    val linkProvider: LinkProvider,
    val styleRepository: StyleRepository,
    val styleMapper: StyleMapper,
    val errorMapper: ErrorMapper,
) : EditorRemoteSource
