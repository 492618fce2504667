package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints

/** Built by the dependency graph (agentTransport()) from what it passes in. */
class AgentRemoteSource internal constructor(
    internal val endpoints: AgentEndpoints,
)
