package unnamed

/**
 * Wraps one AgentMessageSender2 as content.
 */
class ContentHolder(val content: AgentMessageSender2)
