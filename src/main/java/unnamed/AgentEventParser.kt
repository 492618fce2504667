package unnamed

/** Built by the dependency graph (case 92) from what it passes in. */
class AgentEventParser
