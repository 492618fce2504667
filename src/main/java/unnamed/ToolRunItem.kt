package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A Spaces run in the agent chat: live while [finished] is false, else its finished card. */
data class ToolRunItem(
    val messageId: String,
    val finished: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any = finished
}
