package unnamed

/** The send a message belongs to ([AgentMessageSender]): the client's id for the request. */
data class StreamTarget(val requestId: String)
