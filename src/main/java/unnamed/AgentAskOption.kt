package unnamed

/** One choice of an ask-input question. */
data class AgentAskOption(
    val label: String,
    val description: String?,
)
