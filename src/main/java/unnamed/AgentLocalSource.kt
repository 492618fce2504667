package unnamed

/** Built by the dependency graph (agentTransport()) from what it passes in. */
class AgentLocalSource(
    val agentDao: AgentDao,
    val messageMapper: AgentMessageMapper,
)
