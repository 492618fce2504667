package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Consecutive finished tool steps of the agent chat, shown as one group keyed by the first. */
data class AgentToolGroupItem(
    val messageId: String,
    val tools: List<AgentToolRowItem>,
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any = tools
}
