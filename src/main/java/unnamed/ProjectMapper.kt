package unnamed

/** Built by the dependency graph (case 59) from what it passes in. */
class ProjectMapper
