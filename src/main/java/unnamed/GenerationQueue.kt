package unnamed

/** Built by the dependency graph (case 150) from what it passes in. */
class GenerationQueue
