package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints
import com.daltarel.freepik.features.agent.framework.remote.AgentGuideEndpoints

/** Built by the dependency graph (newWorkerDependency()) from what it passes in. */
class AgentGuideSource internal constructor(
    internal val agentApiEndpoints: AgentEndpoints,
    internal val agentGuideEndpoints: AgentGuideEndpoints,
)
