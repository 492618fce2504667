package unnamed

/** Built by the dependency graph (case 18) from what it passes in. */
class AgentCleaner(
    val agentRepository: AgentRepository,
    val connectivity: AgentConnectivity,
    val connector: AgentConnector,
)
