/*
 * Data class for a video artifact row: its messageId serves as adapter id and its url as content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AgentVideoArtifactItem(
    val messageId: String,
    val url: String
) : DelegateAdapterItem {
    override fun id(): Any = messageId
    override fun content(): Any = url
}
