package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A tool approval card in the agent chat; [kind] names what is to be approved and is reported
 * with the approval-shown event.
 */
data class ApprovalItem(
    val messageId: String,
    val kind: String,
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any = kind
}
