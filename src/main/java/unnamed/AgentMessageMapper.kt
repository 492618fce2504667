package unnamed

/** Built by the dependency graph (case 90) from what it passes in. */
class AgentMessageMapper(
    val value: Int,
)
