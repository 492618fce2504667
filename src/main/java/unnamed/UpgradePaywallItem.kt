package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The agent's request to upgrade the plan, with its message and the model it blocked, if any. */
data class UpgradePaywallItem(
    val messageId: String,
    val message: String,
    val blockedModel: String?,
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any = listOf(message, blockedModel)
}
