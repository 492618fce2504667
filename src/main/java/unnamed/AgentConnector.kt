package unnamed

import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 95) from what it passes in. */
class AgentConnector(
    val sessionRunner: AgentSessionRunner,
    val preferences: AgentPreferences,
    val scope: CoroutineScope,
)
