package unnamed

/** A model the user can pick in the agent composer: the same model as [AgentModel]. */
typealias ModelOption = AgentModel
