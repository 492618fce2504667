/*
 * Adapter row for an agent tool's credit cost; id() keys it by messageId, while content() lists
 * the other fields so that rows are compared by those values.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AgentCostCardItem(
    val messageId: String,
    val toolName: String,
    val prompt: String,
    val credits: Int,
    val isVariable: Boolean,
    val isUnlimited: Boolean,
    val rows: List<Pair2<String, String>>,
    val availableBalance: Int?
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any =
        listOf(toolName, prompt, credits, isVariable, isUnlimited, rows, availableBalance)
}
