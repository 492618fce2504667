package unnamed

/** What the agent screen draws its composer from. */
data class AgentState(
    /** A run is streaming or waiting, so the send button acts as stop. */
    val isBusy: Boolean = false,
    /** A stop was asked for and the run has not ended yet. */
    val isStopping: Boolean = false,
    val canSend: Boolean = true,
    /** Reference slots still free in the composer. */
    val remainingReferences: Int = 0,
    val selectedModelId: String? = null,
)
