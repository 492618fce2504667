package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Adapter item for an image produced by an agent message.
 */
data class AgentImageArtifactItem(
    val messageId: String,
    val url: String
) : DelegateAdapterItem {
    /**
     * Identity is the message ID, so a changed URL counts as a content change, not a new item.
     */
    override fun id(): Any = messageId

    override fun content(): Any = url
}
