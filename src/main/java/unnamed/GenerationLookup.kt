package unnamed

/** Built by the dependency graph (case 224) from what it passes in. */
class GenerationLookup(
    val generationRepository: MediaGenerationRepository,
)
