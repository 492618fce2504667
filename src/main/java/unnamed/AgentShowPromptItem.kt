/*
 * Wraps a message's prompt variants as one delegate adapter item.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AgentShowPromptItem(
    val messageId: String,
    val variants: List<AgentPromptVariant>
) : DelegateAdapterItem {

    /**
     * Two items with the same message id report the same id, even if their variants differ.
     */
    override fun id(): Any = messageId

    override fun content(): Any = variants
}
