package unnamed

/** Built by the dependency graph (case 107) from what it passes in. */
class MediaGenerationLocalSourceImpl(
    val generationDao: MediaGenerationDao,
) : MediaGenerationLocalSource
