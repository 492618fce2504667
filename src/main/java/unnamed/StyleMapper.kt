package unnamed

/** Built by the dependency graph (case 66) from what it passes in. */
class StyleMapper
