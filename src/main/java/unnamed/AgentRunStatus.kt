package unnamed

/** Status of an agent run as the agent service reports it. */
enum class AgentRunStatus { RUNNING, WAITING, COMPLETED, FAILED, CANCELLED }
