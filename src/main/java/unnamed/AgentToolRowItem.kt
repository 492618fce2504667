/*
 * Adapter row for one agent tool message: its identity is the message id, and a change in either
 * the label or the status counts as changed content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus

data class AgentToolRowItem(
    val messageId: String,
    val label: String,
    val status: AgentMessageStatus,
) : DelegateAdapterItem {

    override fun id(): Any = messageId

    override fun content(): Any = listOf(label, status)
}
