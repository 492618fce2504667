package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The creations one agent message shows, keyed by that message. */
data class AgentCreationsItem(
    val groupId: String,
    val items: List<AgentCreation>,
) : DelegateAdapterItem {
    override fun id(): Any = groupId

    override fun content(): Any = items
}
