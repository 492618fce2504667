package unnamed

/** Built by the dependency graph (case 93) from what it passes in. */
class AgentClock
