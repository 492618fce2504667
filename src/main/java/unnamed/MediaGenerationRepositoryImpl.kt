package unnamed

/** Built by the dependency graph (case 106) from what it passes in. */
class MediaGenerationRepositoryImpl(
    val localSource: MediaGenerationLocalSource,
) : MediaGenerationRepository
