package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Which nodes of a space a run covers: the start node alone, the nodes connected to it, or those after it. */
enum class RunMode { SINGULAR, CONNECTED, DOWNSTREAM }

/**
 * The card asking the user to confirm a run of a space, built from a `spaces_run_confirmation`
 * tool message; the counts and the estimate are absent when the agent gave none.
 */
data class SpacesRunConfirmation(
    val cardId: String,
    val prompt: String,
    val mode: RunMode,
    val nodesInScope: Int?,
    val succeededInScope: Int?,
    val estimatedCredits: Int?,
    val isVariableCost: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = cardId

    override fun content(): Any = this
}
