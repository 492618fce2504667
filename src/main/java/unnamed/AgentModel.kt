package unnamed

/** A model the agent chat can run on (`GET chat/models`). */
data class AgentModel(
    val id: String,
    val displayName: String,
    val provider: String,
    val isDefault: Boolean,
    val description: String?,
    val costTier: String,
)
