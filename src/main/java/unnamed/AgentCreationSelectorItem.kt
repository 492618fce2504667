package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The agent's request to pick creations from the user's library. */
data class AgentCreationSelectorItem(
    val messageId: String,
    val prompt: String,
    val acceptedTypes: List<String>,
    val minItems: Int,
    val maxItems: Int,
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any = listOf(prompt, acceptedTypes, minItems, maxItems)
}
