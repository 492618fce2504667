package unnamed

import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseClient

/** Built by the dependency graph (agentTransport()) from what it passes in. */
class AgentRepository(
    val remoteSource: AgentRemoteSource,
    val localSource: AgentLocalSource,
    val client: AgentSseClient,
    val entryGuard: EntryGuard,
    val eventParser: AgentEventParser,
    val clock: AgentClock,
)
