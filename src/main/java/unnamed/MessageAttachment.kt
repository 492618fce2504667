package unnamed

/** A creation attached to an agent message ([AgentMessageSender]): its id and its file's url. */
data class MessageAttachment(val id: String, val url: String)
