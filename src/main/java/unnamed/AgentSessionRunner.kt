package unnamed

/** Built by the dependency graph (case 95) from what it passes in. */
class AgentSessionRunner(
    val agentRepository: AgentRepository,
)
