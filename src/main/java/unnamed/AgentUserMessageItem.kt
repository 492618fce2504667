/*
 * Adapter item for one user message: messageId is its id, and content is a list of its other four
 * fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AgentUserMessageItem(
    val messageId: String,
    val text: String,
    val gateDecision: ApprovalResult?,
    val timestampMs: Long,
    val failed: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = messageId
    override fun content(): Any = listOf(text, gateDecision, timestampMs, failed)
}
