package unnamed

/** Built by the dependency graph (case 104) from what it passes in. */
class GenerationFacade(
    val generationManager: GenerationManager,
)
