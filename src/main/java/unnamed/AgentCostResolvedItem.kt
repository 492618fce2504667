/*
 * A list item for one message's resolved credit cost: its id is the message id, and its content
 * compares credits and both flags.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal data class AgentCostResolvedItem(
    val messageId: String,
    val credits: Int,
    val isVariable: Boolean,
    val isUnlimited: Boolean,
) : DelegateAdapterItem {

    override fun id(): Any = messageId

    override fun content(): Any = listOf(credits, isVariable, isUnlimited)
}
