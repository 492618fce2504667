package unnamed

/** Built by the dependency graph (case 117) from what it passes in. */
class ReviewPrompter
