package unnamed

/**
 * Wraps one AgentRepository (the agent transport) as content.
 */
class ContentHolder(val content: AgentRepository)
