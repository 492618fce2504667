package unnamed

/** One page of the agent's conversation history; [cursor] asks for the next page, null at the end. */
data class ConversationPage(
    val items: List<AgentItem>,
    val cursor: String?,
)
