package unnamed

/** The agent view model's name for the run status the agent service reports. */
typealias RunStatus = AgentRunStatus
