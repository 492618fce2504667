package unnamed

/** One past agent conversation in the history list. */
data class AgentItem(
    val id: String,
    val title: String,
    val lastActiveAtMillis: Long,
    val pinnedAtMillis: Long?,
)
